/*
 * Supplies an HttpHelper to Dagger by taking a RetrofitHelper from its provider and passing it to
 * AppModule.provideHttpHelper. Its output type is the input that
 * AppModule_ProvideDataHelperFactory asks for, so the two can chain into RetrofitHelper, then
 * HttpHelper, then DataHelper. A null result from the module method is turned into a
 * NullPointerException.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import com.dorrinix.hkrt.sharebenifit.http.HttpHelper;
import com.dorrinix.hkrt.sharebenifit.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /**
   * For callers that already have a RetrofitHelper; it skips the provider but keeps the same
   * non-null rule as get().
   */
  public static HttpHelper proxyProvideHttpHelper(
      AppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(retrofitHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
