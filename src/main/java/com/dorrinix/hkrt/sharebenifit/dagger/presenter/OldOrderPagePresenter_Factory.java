/*
 * Dagger factory for OldOrderPagePresenter: get and newOldOrderPagePresenter each build a fresh
 * presenter, while create always returns the single stateless factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class OldOrderPagePresenter_Factory implements Factory<OldOrderPagePresenter> {
  private static final OldOrderPagePresenter_Factory INSTANCE = new OldOrderPagePresenter_Factory();

  @Override
  public OldOrderPagePresenter get() {
    return new OldOrderPagePresenter();
  }

  public static OldOrderPagePresenter_Factory create() {
    return INSTANCE;
  }

  public static OldOrderPagePresenter newOldOrderPagePresenter() {
    return new OldOrderPagePresenter();
  }
}
