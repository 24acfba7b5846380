/*
 * Implements AppComponent by chaining providers: OkHttp builder to client, Retrofit builder plus
 * client to Retrofit, Retrofit to HttpApi, HttpApi to a RetrofitHelper, that to an HttpHelper and
 * finally to the DataHelper. Every link except the RetrofitHelper factory is wrapped in
 * DoubleCheck, so each of those objects is created once per component. initialize only wires
 * providers; the objects themselves are built lazily on the first getDataHelper call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.component;

import com.dorrinix.hkrt.sharebenifit.api.HttpApi;
import com.dorrinix.hkrt.sharebenifit.dagger.module.AppModule;
import com.dorrinix.hkrt.sharebenifit.dagger.module.AppModule_ProvideDataHelperFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.AppModule_ProvideHttpHelperFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule_ProvideApiFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule_ProvideClientFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule_ProvidesApiRetrofitFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule_ProvidesOkHttpHelperFactory;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule_ProvidesRetrofitBuilderFactory;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.http.HttpHelper;
import com.dorrinix.hkrt.sharebenifit.http.RetrofitHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent{
  private Provider<OkHttpClient.Builder> providesOkHttpHelperProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  private Provider<Retrofit> providesApiRetrofitProvider;

  private Provider<HttpApi> provideApiProvider;

  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DataHelper> provideDataHelperProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure both modules are present.
   */
  private DaggerAppComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are created in dependency order because each factory receives the providers it
    // needs; moving a line above one of its dependencies would hand it a null provider.
    this.providesRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvidesRetrofitBuilderFactory.create(builder.httpModule));
    this.providesOkHttpHelperProvider =
        DoubleCheck.provider(HttpModule_ProvidesOkHttpHelperFactory.create(builder.httpModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(
                builder.httpModule, providesOkHttpHelperProvider));
    this.providesApiRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvidesApiRetrofitFactory.create(
                builder.httpModule, providesRetrofitBuilderProvider, provideClientProvider));
    this.provideApiProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiFactory.create(builder.httpModule, providesApiRetrofitProvider));
    // Not cached itself, but in this class it is read only through the cached HttpHelper provider,
    // so one RetrofitHelper is built per component.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideApiProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    this.provideDataHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataHelperFactory.create(builder.appModule, provideHttpHelperProvider));
  }

  @Override
  public DataHelper getDataHelper() {
    // Repeated calls return the same DataHelper because its provider is a DoubleCheck.
    return provideDataHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() { }

    public AppComponent build() {
      // HttpModule is optional and defaults to a new instance, while AppModule has no default and
      // build throws IllegalStateException if it was never set.
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module at set time, so the failure shows here rather than in
      // build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }

}
