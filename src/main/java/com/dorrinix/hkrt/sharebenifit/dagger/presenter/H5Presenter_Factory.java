/*
 * Supplies H5Presenter instances for injection: create() always returns the one shared factory
 * object, while get() and newH5Presenter() each build a new presenter on every call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class H5Presenter_Factory implements Factory<H5Presenter> {
  private static final H5Presenter_Factory INSTANCE = new H5Presenter_Factory();

  @Override
  public H5Presenter get() {
    return new H5Presenter();
  }

  public static H5Presenter_Factory create() {
    return INSTANCE;
  }

  public static H5Presenter newH5Presenter() {
    return new H5Presenter();
  }
}
