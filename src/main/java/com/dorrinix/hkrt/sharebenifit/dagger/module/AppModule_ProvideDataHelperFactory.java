/*
 * Supplies a DataHelper to Dagger by taking an HttpHelper from its provider and handing it to
 * AppModule.provideDataHelper. Both the instance get() path and the static proxy path wrap the
 * result in Preconditions.checkNotNull. A module method that returns null therefore fails at once
 * with a NullPointerException carrying the fixed message.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.http.HttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataHelperFactory implements Factory<DataHelper> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  public AppModule_ProvideDataHelperFactory(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DataHelper get() {
    return Preconditions.checkNotNull(
        module.provideDataHelper(httpHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDataHelperFactory create(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    return new AppModule_ProvideDataHelperFactory(module, httpHelperProvider);
  }

  /**
   * Takes an HttpHelper the caller already holds, so no provider lookup happens; the null check
   * matches get().
   */
  public static DataHelper proxyProvideDataHelper(AppModule instance, HttpHelper httpHelper) {
    return Preconditions.checkNotNull(
        instance.provideDataHelper(httpHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
