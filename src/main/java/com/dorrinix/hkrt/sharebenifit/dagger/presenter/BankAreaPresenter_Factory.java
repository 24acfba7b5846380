/*
 * Lets Dagger build BankAreaPresenter, whose constructor takes no arguments. create() returns one
 * shared, stateless factory, while get() and newBankAreaPresenter() each build a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class BankAreaPresenter_Factory implements Factory<BankAreaPresenter> {
  private static final BankAreaPresenter_Factory INSTANCE = new BankAreaPresenter_Factory();

  @Override
  public BankAreaPresenter get() {
    return new BankAreaPresenter();
  }

  public static BankAreaPresenter_Factory create() {
    return INSTANCE;
  }

  public static BankAreaPresenter newBankAreaPresenter() {
    return new BankAreaPresenter();
  }
}
