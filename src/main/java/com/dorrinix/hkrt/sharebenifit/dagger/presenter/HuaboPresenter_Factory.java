/*
 * Dagger factory for HuaboPresenter: create() always returns the single static INSTANCE, while
 * get() and newHuaboPresenter() each construct a new presenter per call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class HuaboPresenter_Factory implements Factory<HuaboPresenter> {
  private static final HuaboPresenter_Factory INSTANCE = new HuaboPresenter_Factory();

  @Override
  public HuaboPresenter get() {
    return new HuaboPresenter();
  }

  public static HuaboPresenter_Factory create() {
    return INSTANCE;
  }

  public static HuaboPresenter newHuaboPresenter() {
    return new HuaboPresenter();
  }
}
