/*
 * Lets Dagger build BBankPresenter, whose constructor takes no arguments. create() returns one
 * shared factory, and each get() builds a new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class BBankPresenter_Factory implements Factory<BBankPresenter> {
  private static final BBankPresenter_Factory INSTANCE = new BBankPresenter_Factory();

  @Override
  public BBankPresenter get() {
    return new BBankPresenter();
  }

  public static BBankPresenter_Factory create() {
    return INSTANCE;
  }

  public static BBankPresenter newBBankPresenter() {
    return new BBankPresenter();
  }
}
