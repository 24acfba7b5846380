/*
 * Dagger members injector for OrderPageFragment. Each injectMembers call takes an
 * OrderPagePresenter from the provider and sets it through the base fragment's injector as
 * basePresenter, which the fragment then uses for every request.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OrderPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPageFragment_MembersInjector implements MembersInjector<OrderPageFragment> {
  private final Provider<OrderPagePresenter> basePresenterProvider;

  public OrderPageFragment_MembersInjector(Provider<OrderPagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderPageFragment> create(
      Provider<OrderPagePresenter> basePresenterProvider) {
    return new OrderPageFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderPageFragment instance) {
    // The provider is asked again on every injection, so whether the instance is new or shared
    // depends on how the provider is scoped.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
