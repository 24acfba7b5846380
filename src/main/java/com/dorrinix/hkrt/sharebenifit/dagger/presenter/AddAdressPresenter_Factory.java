/*
 * Lets Dagger build AddAdressPresenter, whose constructor takes no arguments. create() returns one
 * shared, stateless factory, and get() and newAddAdressPresenter() each return a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class AddAdressPresenter_Factory implements Factory<AddAdressPresenter> {
  private static final AddAdressPresenter_Factory INSTANCE = new AddAdressPresenter_Factory();

  @Override
  public AddAdressPresenter get() {
    return new AddAdressPresenter();
  }

  public static AddAdressPresenter_Factory create() {
    return INSTANCE;
  }

  public static AddAdressPresenter newAddAdressPresenter() {
    return new AddAdressPresenter();
  }
}
