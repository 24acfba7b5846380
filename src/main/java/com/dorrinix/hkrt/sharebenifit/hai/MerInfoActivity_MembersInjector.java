/*
 * Dagger members injector for MerInfoActivity. It keeps a presenter provider, and on each
 * injectMembers call it hands a presenter to BaseMvpActivity_MembersInjector, which sets the
 * activity's basePresenter field.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MerInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerInfoActivity_MembersInjector implements MembersInjector<MerInfoActivity> {
  private final Provider<MerInfoPresenter> basePresenterProvider;

  public MerInfoActivity_MembersInjector(Provider<MerInfoPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MerInfoActivity> create(
      Provider<MerInfoPresenter> basePresenterProvider) {
    return new MerInfoActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MerInfoActivity instance) {
    // Calls get() once per injection; whether instances are shared depends on how the provider is
    // scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
