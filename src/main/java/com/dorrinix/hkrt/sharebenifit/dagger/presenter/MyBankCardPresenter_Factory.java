/*
 * Dagger factory for MyBankCardPresenter: get and newMyBankCardPresenter each build a fresh
 * presenter, while create always returns the one stateless factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
  private static final MyBankCardPresenter_Factory INSTANCE = new MyBankCardPresenter_Factory();

  @Override
  public MyBankCardPresenter get() {
    return new MyBankCardPresenter();
  }

  public static MyBankCardPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyBankCardPresenter newMyBankCardPresenter() {
    return new MyBankCardPresenter();
  }
}
