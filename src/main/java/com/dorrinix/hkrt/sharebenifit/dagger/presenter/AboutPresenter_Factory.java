/*
 * Lets Dagger build AboutPresenter, whose constructor takes no arguments. create() hands out one
 * shared, stateless factory, while get() and newAboutPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private static final AboutPresenter_Factory INSTANCE = new AboutPresenter_Factory();

  @Override
  public AboutPresenter get() {
    return new AboutPresenter();
  }

  public static AboutPresenter_Factory create() {
    return INSTANCE;
  }

  public static AboutPresenter newAboutPresenter() {
    return new AboutPresenter();
  }
}
