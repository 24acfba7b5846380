/*
 * Creates Page2Presenter for Dagger. get and newPage2Presenter return a new presenter on every
 * call, and create returns one shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class Page2Presenter_Factory implements Factory<Page2Presenter> {
  @Override
  public Page2Presenter get() {
    return new Page2Presenter();
  }

  public static Page2Presenter_Factory create() {
    // The holder class is initialized on first use, which builds the single factory lazily and
    // thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static Page2Presenter newPage2Presenter() {
    return new Page2Presenter();
  }

  private static final class InstanceHolder {
    static final Page2Presenter_Factory INSTANCE = new Page2Presenter_Factory();
  }
}
