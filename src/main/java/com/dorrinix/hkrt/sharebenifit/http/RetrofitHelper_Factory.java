/*
 * Supplies RetrofitHelper objects to dagger. get() takes an HttpApi from the injected provider and
 * builds a fresh RetrofitHelper on every call, with nothing cached. create and newRetrofitHelper
 * offer the same construction as static methods.
 */
package com.dorrinix.hkrt.sharebenifit.http;

import com.dorrinix.hkrt.sharebenifit.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<HttpApi> httpApiProvider;

  public RetrofitHelper_Factory(Provider<HttpApi> httpApiProvider) {
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(httpApiProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<HttpApi> httpApiProvider) {
    return new RetrofitHelper_Factory(httpApiProvider);
  }

  public static RetrofitHelper newRetrofitHelper(HttpApi httpApi) {
    return new RetrofitHelper(httpApi);
  }
}
