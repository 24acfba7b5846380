/*
 * Supplies OrderDetailPresenter instances to Dagger. get and newOrderDetailPresenter each build a
 * fresh presenter, while create always returns one shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter();
  }

  public static OrderDetailPresenter_Factory create() {
    // The holder class loads only on the first call, so the single factory is created lazily, and
    // JVM class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static OrderDetailPresenter newOrderDetailPresenter() {
    return new OrderDetailPresenter();
  }

  private static final class InstanceHolder {
    static final OrderDetailPresenter_Factory INSTANCE = new OrderDetailPresenter_Factory();
  }
}
