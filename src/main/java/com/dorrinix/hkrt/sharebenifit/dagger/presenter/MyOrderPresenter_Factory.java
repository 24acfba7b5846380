/*
 * Dagger factory for MyOrderPresenter: get and newMyOrderPresenter each build a fresh presenter,
 * and create always returns the single factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private static final MyOrderPresenter_Factory INSTANCE = new MyOrderPresenter_Factory();

  @Override
  public MyOrderPresenter get() {
    return new MyOrderPresenter();
  }

  public static MyOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyOrderPresenter newMyOrderPresenter() {
    return new MyOrderPresenter();
  }
}
