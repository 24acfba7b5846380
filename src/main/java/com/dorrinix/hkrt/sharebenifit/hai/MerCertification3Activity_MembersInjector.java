/*
 * Gives MerCertification3Activity its presenter by taking a Cer2Presenter from the provider and
 * handing it, with the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Cer2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerCertification3Activity_MembersInjector
    implements MembersInjector<MerCertification3Activity> {
  private final Provider<Cer2Presenter> basePresenterProvider;

  public MerCertification3Activity_MembersInjector(
      Provider<Cer2Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MerCertification3Activity> create(
      Provider<Cer2Presenter> basePresenterProvider) {
    return new MerCertification3Activity_MembersInjector(basePresenterProvider);
  }

  /**
   * Has to run before the submit button or setApply use basePresenter. Each call asks the provider
   * again.
   */
  @Override
  public void injectMembers(MerCertification3Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
