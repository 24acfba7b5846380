/*
 * Fills the base presenter field of PayPsdActivity for Dagger. create wraps a PayPsdPresenter
 * provider. Each injectMembers call takes an instance from that provider and passes the activity
 * and the instance to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PayPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayPsdActivity_MembersInjector implements MembersInjector<PayPsdActivity> {
  private final Provider<PayPsdPresenter> basePresenterProvider;

  public PayPsdActivity_MembersInjector(Provider<PayPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<PayPsdActivity> create(
      Provider<PayPsdPresenter> basePresenterProvider) {
    return new PayPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(PayPsdActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether a presenter instance
    // is reused.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
