package com.mivafen.jiazheng.networkUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttpClient for RetrofitServiceGenerator, with the same timeouts and header
 * interceptor as the app's Dagger-built client.
 */
public class AppOkHttpClient {

    private static AppOkHttpClient sInstance;

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .build();

    public static synchronized AppOkHttpClient getInstance() {
        if (sInstance == null) {
            sInstance = new AppOkHttpClient();
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
