/*
 * Returns one shared factory object from create, while its get, like the static newCartPresenter,
 * builds a new CartPresenter on each call with no caching.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private static final CartPresenter_Factory INSTANCE = new CartPresenter_Factory();

  @Override
  public CartPresenter get() {
    return new CartPresenter();
  }

  public static CartPresenter_Factory create() {
    return INSTANCE;
  }

  public static CartPresenter newCartPresenter() {
    return new CartPresenter();
  }
}
