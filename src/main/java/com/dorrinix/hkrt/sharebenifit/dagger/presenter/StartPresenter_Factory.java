/*
 * Dagger provider for StartPresenter: create() returns one shared factory, while get() and
 * newStartPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private static final StartPresenter_Factory INSTANCE = new StartPresenter_Factory();

  @Override
  public StartPresenter get() {
    return new StartPresenter();
  }

  public static StartPresenter_Factory create() {
    return INSTANCE;
  }

  public static StartPresenter newStartPresenter() {
    return new StartPresenter();
  }
}
