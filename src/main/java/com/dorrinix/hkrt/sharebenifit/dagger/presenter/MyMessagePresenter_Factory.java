/*
 * Dagger factory for MyMessagePresenter: get and newMyMessagePresenter each create a new
 * presenter, and create always returns the one shared factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  private static final MyMessagePresenter_Factory INSTANCE = new MyMessagePresenter_Factory();

  @Override
  public MyMessagePresenter get() {
    return new MyMessagePresenter();
  }

  public static MyMessagePresenter_Factory create() {
    return INSTANCE;
  }

  public static MyMessagePresenter newMyMessagePresenter() {
    return new MyMessagePresenter();
  }
}
