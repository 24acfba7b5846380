/*
 * Dagger factory for MSearchPresenter. create() returns one shared stateless instance, while get()
 * and newMSearchPresenter() each construct a new presenter per call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MSearchPresenter_Factory implements Factory<MSearchPresenter> {
  private static final MSearchPresenter_Factory INSTANCE = new MSearchPresenter_Factory();

  @Override
  public MSearchPresenter get() {
    return new MSearchPresenter();
  }

  public static MSearchPresenter_Factory create() {
    return INSTANCE;
  }

  public static MSearchPresenter newMSearchPresenter() {
    return new MSearchPresenter();
  }
}
