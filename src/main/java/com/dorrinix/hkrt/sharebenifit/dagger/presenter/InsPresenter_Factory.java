/*
 * Dagger factory for InsPresenter: create() returns the single static INSTANCE, while get() and
 * newInsPresenter() construct a new presenter on each call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class InsPresenter_Factory implements Factory<InsPresenter> {
  private static final InsPresenter_Factory INSTANCE = new InsPresenter_Factory();

  @Override
  public InsPresenter get() {
    return new InsPresenter();
  }

  public static InsPresenter_Factory create() {
    return INSTANCE;
  }

  public static InsPresenter newInsPresenter() {
    return new InsPresenter();
  }
}
