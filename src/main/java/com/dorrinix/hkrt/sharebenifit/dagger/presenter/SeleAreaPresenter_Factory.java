/*
 * Dagger provider for SeleAreaPresenter: create() returns a single shared factory, while get() and
 * newSeleAreaPresenter() each return a new presenter instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class SeleAreaPresenter_Factory implements Factory<SeleAreaPresenter> {
  private static final SeleAreaPresenter_Factory INSTANCE = new SeleAreaPresenter_Factory();

  @Override
  public SeleAreaPresenter get() {
    return new SeleAreaPresenter();
  }

  public static SeleAreaPresenter_Factory create() {
    return INSTANCE;
  }

  public static SeleAreaPresenter newSeleAreaPresenter() {
    return new SeleAreaPresenter();
  }
}
