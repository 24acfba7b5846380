/*
 * Provides Page1Presenter to Dagger. Each get or newPage1Presenter call makes a new presenter,
 * while create shares one factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class Page1Presenter_Factory implements Factory<Page1Presenter> {
  @Override
  public Page1Presenter get() {
    return new Page1Presenter();
  }

  public static Page1Presenter_Factory create() {
    // The nested holder defers building the single factory until create is first called, and class
    // loading keeps that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static Page1Presenter newPage1Presenter() {
    return new Page1Presenter();
  }

  private static final class InstanceHolder {
    static final Page1Presenter_Factory INSTANCE = new Page1Presenter_Factory();
  }
}
