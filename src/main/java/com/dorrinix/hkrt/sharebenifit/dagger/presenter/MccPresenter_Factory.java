/*
 * Dagger factory for MccPresenter. create() returns one shared stateless instance, and get() and
 * newMccPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MccPresenter_Factory implements Factory<MccPresenter> {
  private static final MccPresenter_Factory INSTANCE = new MccPresenter_Factory();

  @Override
  public MccPresenter get() {
    return new MccPresenter();
  }

  public static MccPresenter_Factory create() {
    return INSTANCE;
  }

  public static MccPresenter newMccPresenter() {
    return new MccPresenter();
  }
}
