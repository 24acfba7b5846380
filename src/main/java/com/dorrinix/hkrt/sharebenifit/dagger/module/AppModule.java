package com.dorrinix.hkrt.sharebenifit.dagger.module;

import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.http.HttpHelper;
import com.dorrinix.hkrt.sharebenifit.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application module: binds the HttpHelper to its Retrofit implementation and wraps it in the
 * DataHelper that presenters use.
 */
@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    /**
     * Singleton: every HttpHelper injection gets the one RetrofitHelper, which Dagger must be able
     * to construct.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    /**
     * One DataHelper over that HttpHelper serves the whole component.
     */
    @Provides
    @Singleton
    DataHelper provideDataHelper(HttpHelper httpHelper) {
        return new DataHelper(httpHelper);
    }
}
