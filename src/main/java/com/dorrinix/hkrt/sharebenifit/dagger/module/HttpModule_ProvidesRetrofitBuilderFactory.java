/*
 * Supplies a Retrofit.Builder to Dagger by calling HttpModule.providesRetrofitBuilder, which takes
 * no inputs. Both get() and the static proxy reject a null builder with a NullPointerException.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvidesRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvidesRetrofitBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
