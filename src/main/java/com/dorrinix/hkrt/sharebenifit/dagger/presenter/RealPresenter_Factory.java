/*
 * Dagger provider for RealPresenter: create() hands out one shared factory instance, and each
 * get() or newRealPresenter() call constructs a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class RealPresenter_Factory implements Factory<RealPresenter> {
  private static final RealPresenter_Factory INSTANCE = new RealPresenter_Factory();

  @Override
  public RealPresenter get() {
    return new RealPresenter();
  }

  public static RealPresenter_Factory create() {
    return INSTANCE;
  }

  public static RealPresenter newRealPresenter() {
    return new RealPresenter();
  }
}
