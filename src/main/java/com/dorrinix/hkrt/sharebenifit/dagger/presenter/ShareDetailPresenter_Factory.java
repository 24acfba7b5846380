/*
 * Dagger provider for ShareDetailPresenter: create() always returns the same static factory, while
 * get() and newShareDetailPresenter() build a separate presenter on each call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ShareDetailPresenter_Factory implements Factory<ShareDetailPresenter> {
  private static final ShareDetailPresenter_Factory INSTANCE = new ShareDetailPresenter_Factory();

  @Override
  public ShareDetailPresenter get() {
    return new ShareDetailPresenter();
  }

  public static ShareDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static ShareDetailPresenter newShareDetailPresenter() {
    return new ShareDetailPresenter();
  }
}
