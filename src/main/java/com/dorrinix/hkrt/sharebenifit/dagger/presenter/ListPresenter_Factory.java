/*
 * Dagger factory for ListPresenter: create() returns the single static INSTANCE, while get() and
 * newListPresenter() build a new presenter each call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private static final ListPresenter_Factory INSTANCE = new ListPresenter_Factory();

  @Override
  public ListPresenter get() {
    return new ListPresenter();
  }

  public static ListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ListPresenter newListPresenter() {
    return new ListPresenter();
  }
}
