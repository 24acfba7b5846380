/*
 * Dagger factory for MyAreaPresenter. create() returns one shared stateless instance, and get()
 * and newMyAreaPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MyAreaPresenter_Factory implements Factory<MyAreaPresenter> {
  private static final MyAreaPresenter_Factory INSTANCE = new MyAreaPresenter_Factory();

  @Override
  public MyAreaPresenter get() {
    return new MyAreaPresenter();
  }

  public static MyAreaPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyAreaPresenter newMyAreaPresenter() {
    return new MyAreaPresenter();
  }
}
