/*
 * Dagger factory for IntegralPresenter: create() always returns the single static INSTANCE, and
 * get() or newIntegralPresenter() each construct a fresh presenter per call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private static final IntegralPresenter_Factory INSTANCE = new IntegralPresenter_Factory();

  @Override
  public IntegralPresenter get() {
    return new IntegralPresenter();
  }

  public static IntegralPresenter_Factory create() {
    return INSTANCE;
  }

  public static IntegralPresenter newIntegralPresenter() {
    return new IntegralPresenter();
  }
}
