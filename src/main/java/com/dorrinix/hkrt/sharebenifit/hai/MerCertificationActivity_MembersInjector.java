/*
 * Dagger MembersInjector that fills MerCertificationActivity's basePresenter: injectMembers takes
 * a Cer2Presenter from the provider and passes it to the base activity's injector.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Cer2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerCertificationActivity_MembersInjector implements MembersInjector<MerCertificationActivity> {
  private final Provider<Cer2Presenter> basePresenterProvider;

  public MerCertificationActivity_MembersInjector(Provider<Cer2Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MerCertificationActivity> create(
      Provider<Cer2Presenter> basePresenterProvider) {
    return new MerCertificationActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MerCertificationActivity instance) {
    // get() runs once per injection, so whether presenters are shared depends on how the provider
    // is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
