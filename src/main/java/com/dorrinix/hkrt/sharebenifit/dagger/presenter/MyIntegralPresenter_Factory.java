/*
 * Dagger factory for MyIntegralPresenter: get and newMyIntegralPresenter each return a new
 * presenter, while create always returns the single shared factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MyIntegralPresenter_Factory implements Factory<MyIntegralPresenter> {
  private static final MyIntegralPresenter_Factory INSTANCE = new MyIntegralPresenter_Factory();

  @Override
  public MyIntegralPresenter get() {
    return new MyIntegralPresenter();
  }

  public static MyIntegralPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyIntegralPresenter newMyIntegralPresenter() {
    return new MyIntegralPresenter();
  }
}
