/*
 * Provides ForgetPayPsdPresenter objects. create() returns one shared stateless factory whose
 * get() constructs a new presenter, and newForgetPayPsdPresenter() constructs one directly.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ForgetPayPsdPresenter_Factory implements Factory<ForgetPayPsdPresenter> {
  private static final ForgetPayPsdPresenter_Factory INSTANCE = new ForgetPayPsdPresenter_Factory();

  @Override
  public ForgetPayPsdPresenter get() {
    return new ForgetPayPsdPresenter();
  }

  public static ForgetPayPsdPresenter_Factory create() {
    return INSTANCE;
  }

  public static ForgetPayPsdPresenter newForgetPayPsdPresenter() {
    return new ForgetPayPsdPresenter();
  }
}
