package com.mivafen.jiazheng.networkUtils;

import android.content.Context;

import com.mivafen.jiazheng.MyApp;

/**
 * Hands out the app's Retrofit service. The service is the one the Dagger graph built in MyApp
 * (MyHttpModule: BuildConfig.BASE_URL, cache, header interceptor, cookie jar,
 * EncryptConverterFactory, RxJava adapter), so there is a single client for the whole app.
 */
public class BaseAPIManager {

    private static BaseAPIManager sInstance;

    public static synchronized BaseAPIManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseAPIManager();
        }
        return sInstance;
    }

    /**
     * Only the app's service interface, api, is served.
     */
    public <S> S getAPIService(Class<S> serviceClass) {
        return serviceClass.cast(MyApp.getAppComponent().apiService());
    }
}
