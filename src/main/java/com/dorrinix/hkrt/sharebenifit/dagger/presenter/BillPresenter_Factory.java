/*
 * Supplies BillPresenter instances through one shared, stateless factory object, whose get and
 * static newBillPresenter each build a fresh presenter on every call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private static final BillPresenter_Factory INSTANCE = new BillPresenter_Factory();

  @Override
  public BillPresenter get() {
    return new BillPresenter();
  }

  public static BillPresenter_Factory create() {
    return INSTANCE;
  }

  public static BillPresenter newBillPresenter() {
    return new BillPresenter();
  }
}
