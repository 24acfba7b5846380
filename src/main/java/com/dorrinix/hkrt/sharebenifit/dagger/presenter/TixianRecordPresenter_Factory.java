/*
 * Supplies TixianRecordPresenter instances for Dagger: get() and newTixianRecordPresenter() each
 * build a new presenter with no arguments, while create() always returns the one shared factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class TixianRecordPresenter_Factory implements Factory<TixianRecordPresenter> {
  private static final TixianRecordPresenter_Factory INSTANCE = new TixianRecordPresenter_Factory();

  @Override
  public TixianRecordPresenter get() {
    return new TixianRecordPresenter();
  }

  public static TixianRecordPresenter_Factory create() {
    return INSTANCE;
  }

  public static TixianRecordPresenter newTixianRecordPresenter() {
    return new TixianRecordPresenter();
  }
}
