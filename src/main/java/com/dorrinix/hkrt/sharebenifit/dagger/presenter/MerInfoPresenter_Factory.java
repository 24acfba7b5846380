/*
 * Dagger factory for MerInfoPresenter. create() returns one shared stateless instance, while get()
 * and newMerInfoPresenter() construct a new presenter per call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class MerInfoPresenter_Factory implements Factory<MerInfoPresenter> {
  private static final MerInfoPresenter_Factory INSTANCE = new MerInfoPresenter_Factory();

  @Override
  public MerInfoPresenter get() {
    return new MerInfoPresenter();
  }

  public static MerInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static MerInfoPresenter newMerInfoPresenter() {
    return new MerInfoPresenter();
  }
}
