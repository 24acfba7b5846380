/*
 * Gives Dagger ThreePresenter objects: create() returns a single static factory, and get() or
 * newThreePresenter() build a fresh presenter each time.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ThreePresenter_Factory implements Factory<ThreePresenter> {
  private static final ThreePresenter_Factory INSTANCE = new ThreePresenter_Factory();

  @Override
  public ThreePresenter get() {
    return new ThreePresenter();
  }

  public static ThreePresenter_Factory create() {
    return INSTANCE;
  }

  public static ThreePresenter newThreePresenter() {
    return new ThreePresenter();
  }
}
