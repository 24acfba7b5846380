/*
 * Provides CashierInPresenter objects: create hands out one static, stateless factory, and both
 * get and newCashierInPresenter construct a brand-new presenter each time they are called.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class CashierInPresenter_Factory implements Factory<CashierInPresenter> {
  private static final CashierInPresenter_Factory INSTANCE = new CashierInPresenter_Factory();

  @Override
  public CashierInPresenter get() {
    return new CashierInPresenter();
  }

  public static CashierInPresenter_Factory create() {
    return INSTANCE;
  }

  public static CashierInPresenter newCashierInPresenter() {
    return new CashierInPresenter();
  }
}
