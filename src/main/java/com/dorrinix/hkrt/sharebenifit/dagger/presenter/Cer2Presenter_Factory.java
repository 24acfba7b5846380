/*
 * Returns one static factory instance from create, while get and newCer2Presenter each construct a
 * separate Cer2Presenter per call, with nothing cached.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class Cer2Presenter_Factory implements Factory<Cer2Presenter> {
  private static final Cer2Presenter_Factory INSTANCE = new Cer2Presenter_Factory();

  @Override
  public Cer2Presenter get() {
    return new Cer2Presenter();
  }

  public static Cer2Presenter_Factory create() {
    return INSTANCE;
  }

  public static Cer2Presenter newCer2Presenter() {
    return new Cer2Presenter();
  }
}
