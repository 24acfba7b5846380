/*
 * Provides GoodsDetailPresenter objects. create() returns one shared stateless factory whose get()
 * constructs a fresh presenter each time, and newGoodsDetailPresenter() constructs one directly.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private static final GoodsDetailPresenter_Factory INSTANCE = new GoodsDetailPresenter_Factory();

  @Override
  public GoodsDetailPresenter get() {
    return new GoodsDetailPresenter();
  }

  public static GoodsDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsDetailPresenter newGoodsDetailPresenter() {
    return new GoodsDetailPresenter();
  }
}
