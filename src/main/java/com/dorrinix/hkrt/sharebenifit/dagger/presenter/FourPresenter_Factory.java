/*
 * Supplies FourPresenter objects. create() returns one shared stateless factory whose get() builds
 * a new presenter, and newFourPresenter() builds one directly.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class FourPresenter_Factory implements Factory<FourPresenter> {
  private static final FourPresenter_Factory INSTANCE = new FourPresenter_Factory();

  @Override
  public FourPresenter get() {
    return new FourPresenter();
  }

  public static FourPresenter_Factory create() {
    return INSTANCE;
  }

  public static FourPresenter newFourPresenter() {
    return new FourPresenter();
  }
}
