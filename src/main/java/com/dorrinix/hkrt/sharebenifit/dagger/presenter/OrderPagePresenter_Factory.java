/*
 * Gives Dagger OrderPagePresenter objects. get and newOrderPagePresenter each construct a new
 * presenter, and create returns a single shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class OrderPagePresenter_Factory implements Factory<OrderPagePresenter> {
  @Override
  public OrderPagePresenter get() {
    return new OrderPagePresenter();
  }

  public static OrderPagePresenter_Factory create() {
    // INSTANCE lives in a nested holder class, so it is built the first time create runs,
    // thread-safely, through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static OrderPagePresenter newOrderPagePresenter() {
    return new OrderPagePresenter();
  }

  private static final class InstanceHolder {
    static final OrderPagePresenter_Factory INSTANCE = new OrderPagePresenter_Factory();
  }
}
