/*
 * Creates CashierPresenter objects through one static factory object, whose get and the static
 * newCashierPresenter each call the constructor and produce a new, unshared presenter every time.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class CashierPresenter_Factory implements Factory<CashierPresenter> {
  private static final CashierPresenter_Factory INSTANCE = new CashierPresenter_Factory();

  @Override
  public CashierPresenter get() {
    return new CashierPresenter();
  }

  public static CashierPresenter_Factory create() {
    return INSTANCE;
  }

  public static CashierPresenter newCashierPresenter() {
    return new CashierPresenter();
  }
}
