/*
 * Provides EarningDetailPresenter objects through a single shared, stateless factory. create()
 * returns that instance, each get() constructs a new presenter, and newEarningDetailPresenter()
 * constructs one without the factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class EarningDetailPresenter_Factory implements Factory<EarningDetailPresenter> {
  private static final EarningDetailPresenter_Factory INSTANCE = new EarningDetailPresenter_Factory();

  @Override
  public EarningDetailPresenter get() {
    return new EarningDetailPresenter();
  }

  public static EarningDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static EarningDetailPresenter newEarningDetailPresenter() {
    return new EarningDetailPresenter();
  }
}
