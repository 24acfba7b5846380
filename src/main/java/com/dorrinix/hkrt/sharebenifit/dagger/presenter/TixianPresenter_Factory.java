/*
 * Provides TixianPresenter to Dagger: create() returns one static factory, and get() or
 * newTixianPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TixianPresenter_Factory implements Factory<TixianPresenter> {
  private static final TixianPresenter_Factory INSTANCE = new TixianPresenter_Factory();

  @Override
  public TixianPresenter get() {
    return new TixianPresenter();
  }

  public static TixianPresenter_Factory create() {
    return INSTANCE;
  }

  public static TixianPresenter newTixianPresenter() {
    return new TixianPresenter();
  }
}
