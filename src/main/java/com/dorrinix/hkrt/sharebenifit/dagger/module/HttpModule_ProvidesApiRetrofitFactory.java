/*
 * Builds the Retrofit instance on demand: it pulls the builder and the client from their providers
 * and passes them to HttpModule.providesApiRetrofit. The factory itself keeps no instance, so each
 * get() runs the module method again.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory that builds the Retrofit instance from the bound builder and client.
 */
public final class HttpModule_ProvidesApiRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvidesApiRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so it is never injected.
    return Preconditions.checkNotNull(
        module.providesApiRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesApiRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvidesApiRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Calls the module directly with ready-made values, without going through providers, and applies
   * the same null check.
   */
  public static Retrofit proxyProvidesApiRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.providesApiRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
