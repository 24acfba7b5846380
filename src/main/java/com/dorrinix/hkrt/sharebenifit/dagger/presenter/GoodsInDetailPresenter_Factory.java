/*
 * Provides GoodsInDetailPresenter objects through a single shared, stateless factory. create()
 * returns that instance, each get() constructs a new presenter, and newGoodsInDetailPresenter()
 * constructs one without the factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class GoodsInDetailPresenter_Factory implements Factory<GoodsInDetailPresenter> {
  private static final GoodsInDetailPresenter_Factory INSTANCE = new GoodsInDetailPresenter_Factory();

  @Override
  public GoodsInDetailPresenter get() {
    return new GoodsInDetailPresenter();
  }

  public static GoodsInDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsInDetailPresenter newGoodsInDetailPresenter() {
    return new GoodsInDetailPresenter();
  }
}
