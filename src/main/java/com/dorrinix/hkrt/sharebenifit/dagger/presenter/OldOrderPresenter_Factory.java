/*
 * Dagger factory for OldOrderPresenter: get and newOldOrderPresenter each create a new presenter,
 * and create always returns the one shared factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class OldOrderPresenter_Factory implements Factory<OldOrderPresenter> {
  private static final OldOrderPresenter_Factory INSTANCE = new OldOrderPresenter_Factory();

  @Override
  public OldOrderPresenter get() {
    return new OldOrderPresenter();
  }

  public static OldOrderPresenter_Factory create() {
    return INSTANCE;
  }

  public static OldOrderPresenter newOldOrderPresenter() {
    return new OldOrderPresenter();
  }
}
