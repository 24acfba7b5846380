/*
 * Dagger members injector for IntegralBillActivity. It keeps a BillPresenter provider, and on each
 * injectMembers call it takes one presenter and passes it to the base activity's
 * injectBasePresenter helper.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralBillActivity_MembersInjector implements MembersInjector<IntegralBillActivity> {
  private final Provider<BillPresenter> basePresenterProvider;

  public IntegralBillActivity_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<IntegralBillActivity> create(
      Provider<BillPresenter> basePresenterProvider) {
    return new IntegralBillActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(IntegralBillActivity instance) {
    // Calls get once per injection; whether that returns a new presenter depends on the provider
    // it was given.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
