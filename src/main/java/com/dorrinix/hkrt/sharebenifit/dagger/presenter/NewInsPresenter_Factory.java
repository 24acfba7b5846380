/*
 * Dagger factory for NewInsPresenter: get and newNewInsPresenter each return a new presenter, and
 * create always returns the shared factory instance.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class NewInsPresenter_Factory implements Factory<NewInsPresenter> {
  private static final NewInsPresenter_Factory INSTANCE = new NewInsPresenter_Factory();

  @Override
  public NewInsPresenter get() {
    return new NewInsPresenter();
  }

  public static NewInsPresenter_Factory create() {
    return INSTANCE;
  }

  public static NewInsPresenter newNewInsPresenter() {
    return new NewInsPresenter();
  }
}
