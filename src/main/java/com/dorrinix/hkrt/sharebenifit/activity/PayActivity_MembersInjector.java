/*
 * Fills the base presenter field of PayActivity for Dagger. create wraps a MesPresenter provider.
 * Each injectMembers call takes an instance from that provider and passes the activity and the
 * instance to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<MesPresenter> basePresenterProvider;

  public PayActivity_MembersInjector(Provider<MesPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<MesPresenter> basePresenterProvider) {
    return new PayActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // get() is called once per injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
