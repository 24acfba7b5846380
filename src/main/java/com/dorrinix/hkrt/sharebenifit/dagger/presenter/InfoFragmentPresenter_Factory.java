/*
 * Dagger factory for InfoFragmentPresenter: create() hands out the one static INSTANCE, and get()
 * or newInfoFragmentPresenter() build a new presenter every time they are called.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class InfoFragmentPresenter_Factory implements Factory<InfoFragmentPresenter> {
  private static final InfoFragmentPresenter_Factory INSTANCE = new InfoFragmentPresenter_Factory();

  @Override
  public InfoFragmentPresenter get() {
    return new InfoFragmentPresenter();
  }

  public static InfoFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static InfoFragmentPresenter newInfoFragmentPresenter() {
    return new InfoFragmentPresenter();
  }
}
