/*
 * Dagger provider for SharePresenter: create() returns one shared factory, and every get() or
 * newSharePresenter() call makes a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private static final SharePresenter_Factory INSTANCE = new SharePresenter_Factory();

  @Override
  public SharePresenter get() {
    return new SharePresenter();
  }

  public static SharePresenter_Factory create() {
    return INSTANCE;
  }

  public static SharePresenter newSharePresenter() {
    return new SharePresenter();
  }
}
