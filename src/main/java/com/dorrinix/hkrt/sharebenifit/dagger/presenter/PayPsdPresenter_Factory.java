/*
 * Gives Dagger PayPsdPresenter instances. get and newPayPsdPresenter construct a new one on every
 * call, and create shares a single factory.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class PayPsdPresenter_Factory implements Factory<PayPsdPresenter> {
  @Override
  public PayPsdPresenter get() {
    return new PayPsdPresenter();
  }

  public static PayPsdPresenter_Factory create() {
    // The single factory sits in a nested holder class, so it is built lazily on the first create
    // call and thread-safely by class loading.
    return InstanceHolder.INSTANCE;
  }

  public static PayPsdPresenter newPayPsdPresenter() {
    return new PayPsdPresenter();
  }

  private static final class InstanceHolder {
    static final PayPsdPresenter_Factory INSTANCE = new PayPsdPresenter_Factory();
  }
}
