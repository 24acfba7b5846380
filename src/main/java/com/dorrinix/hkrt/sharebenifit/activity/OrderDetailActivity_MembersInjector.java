/*
 * Gives an OrderDetailActivity its presenter. The Provider is held from construction or create,
 * and injectMembers passes one presenter per call to the base activity's injector.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> basePresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> basePresenterProvider) {
    return new OrderDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Each call asks the Provider again, so whether instances are shared depends on the Provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
