/*
 * Supplies an OkHttpClient.Builder to Dagger by calling HttpModule.providesOkHttpHelper, which
 * takes no inputs. Both get() and the static proxy reject a null builder with a
 * NullPointerException.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvidesOkHttpHelperFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesOkHttpHelperFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesOkHttpHelperFactory create(HttpModule module) {
    return new HttpModule_ProvidesOkHttpHelperFactory(module);
  }

  public static OkHttpClient.Builder proxyProvidesOkHttpHelper(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
