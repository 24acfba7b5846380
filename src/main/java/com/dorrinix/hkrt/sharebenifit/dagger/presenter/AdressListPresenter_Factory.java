/*
 * Lets Dagger build AdressListPresenter, whose constructor takes no arguments. create() returns
 * one shared, stateless factory, while get() and newAdressListPresenter() each build a new
 * presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class AdressListPresenter_Factory implements Factory<AdressListPresenter> {
  private static final AdressListPresenter_Factory INSTANCE = new AdressListPresenter_Factory();

  @Override
  public AdressListPresenter get() {
    return new AdressListPresenter();
  }

  public static AdressListPresenter_Factory create() {
    return INSTANCE;
  }

  public static AdressListPresenter newAdressListPresenter() {
    return new AdressListPresenter();
  }
}
