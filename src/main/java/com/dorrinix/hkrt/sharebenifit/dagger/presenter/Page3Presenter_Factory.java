/*
 * Hands Page3Presenter to Dagger. get and newPage3Presenter create a new presenter per call, while
 * create reuses one factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class Page3Presenter_Factory implements Factory<Page3Presenter> {
  @Override
  public Page3Presenter get() {
    return new Page3Presenter();
  }

  public static Page3Presenter_Factory create() {
    // Returning the holder's field makes the factory a lazy singleton, created thread-safely when
    // the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static Page3Presenter newPage3Presenter() {
    return new Page3Presenter();
  }

  private static final class InstanceHolder {
    static final Page3Presenter_Factory INSTANCE = new Page3Presenter_Factory();
  }
}
