/*
 * Concrete HTTP Dagger module that builds the app's OkHttpClient, Retrofit and api service.
 * provideClient configures the injected OkHttp builder with a disk cache, timeouts, the header
 * interceptor and an in-memory cookie jar; provideApiRetrofit passes that client and the
 * build-time base URL to BaseHttpModule.createRetrofit; provideApi asks Retrofit for the api
 * implementation. Each binding is @Singleton, so each is built once per component.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import android.util.Log;

import com.mivafen.HousekeepingFramework.utils.FileUtils;
import com.mivafen.HousekeepingFramework.utils.LogUtils;
import com.mivafen.jiazheng.networkUtils.HeaderInterceptor;
import com.mivafen.jiazheng.networkUtils.api;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class MyHttpModule extends BaseHttpModule {

    @Provides
    @Singleton
    HeaderInterceptor provideHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    @Provides
    @Singleton
    CacheInterceptor providerCacheIntercepor() {
        return new CacheInterceptor();
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {

        // Responses are cached in a cache/responses directory resolved through FileUtils.getDir.
        File httpCacheDirectory = new File(FileUtils.getDir("cache" + File.separator + "responses"));

        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts older entries once the cache exceeds
        // this size.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        builder.cache(cache);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Calls the provider method directly, so the client gets its own HeaderInterceptor
        // instance, separate from the @Singleton one the component hands out.
        builder.addInterceptor(provideHeaderInterceptor());
        // Keeps only the latest cookie list received from any response and returns it for every
        // request regardless of host; the list lives in memory only.
        builder.cookieJar(new CookieJar() {

            List<Cookie> cookies;

            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                this.cookies = list;
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                // Returns an empty list until a response has delivered cookies, since OkHttp
                // expects a non-null list here.
                if (cookies != null) {
                    return cookies;
                } else {
                    return new ArrayList<>();
                }
            }
        });
        return builder.build();
    }

    private static void logRetrofitResponse(String message) {
        Log.d("wisdom", "retrofitBack = " + message);
        LogUtils.i("retrofitBack = " + message);
    }

    @Provides
    @Singleton
    Retrofit provideApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Base URL is fixed at build time through BuildConfig.
        String host = com.mivafen.jiazheng.BuildConfig.BASE_URL;
        return createRetrofit(builder, client, host);
    }

    @Provides
    @Singleton
    api provideApi(Retrofit retrofit) {
        // Retrofit.create builds a proxy implementing api; it throws IllegalArgumentException if
        // api is not an interface.
        return retrofit.create(api.class);
    }

}
