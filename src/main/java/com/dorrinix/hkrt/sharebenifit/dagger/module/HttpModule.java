/*
 * Supplies the network stack to Dagger as singletons. The builders come first, then a client that
 * sets timeouts and adds the token header, then Retrofit on top of that client, then the HttpApi
 * service. Each provider takes the one before it as a parameter, which fixes the build order. The
 * static token is the shared state, and it is read on every request.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import com.dorrinix.hkrt.sharebenifit.api.CustomGsonConverterFactory;
import com.dorrinix.hkrt.sharebenifit.api.HttpApi;
import com.dorrinix.hkrt.sharebenifit.api.ProtocolHttp;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * HTTP module: one OkHttpClient that sends the login token with every request, and the Retrofit
 * service on the base URL (the system property api.host when set, else ProtocolHttp.HOST).
 */
@Module
public class HttpModule {
    /**
     * Static, so setToken affects every request sent by a client built here. The value is read on
     * each request, not copied when the client is built.
     */
    private static String token;

    /**
     * Called after login; until then the token stored by an earlier login is sent.
     */
    public static void setToken(String newToken) {
        token = newToken;
    }

    @Provides
    @Singleton
    Retrofit.Builder providesRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder providesOkHttpHelper() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Connecting waits up to 15 seconds and reading up to 30; the interceptor runs on every
        // call.
        return builder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Before setToken is called, e.g. at a cold start, the stored value is sent;
                    // if none is stored, "" is sent.
                    String value = token != null ? token : (String) SPUtils.get(MyApplication.mContext, "token", "");
                    // header() replaces any token header already on the request rather than adding
                    // a second one.
                    Request request = chain.request().newBuilder().header("token", value).build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    Retrofit providesApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Retrofit rejects a base URL that does not end in '/', so an api.host override must end
        // with one.
        return builder
                .baseUrl(System.getProperty("api.host", ProtocolHttp.HOST))
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    HttpApi provideApi(Retrofit retrofit) {
        return retrofit.create(HttpApi.class);
    }
}
