/*
 * Builds one shared Retrofit instance on first use, with Gson conversion, RxJava call adapting and
 * the app's shared OkHttp client, and creates API service proxies from it.
 */
package com.mivafen.jiazheng.networkUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 封装
 */
public class RetrofitServiceGenerator {
    private static String BASE_URL = "https://api.example";
    private static Retrofit retrofit;

    /**
     * Services created before changeApiBaseUrl keep the old instance and URL, and only later calls
     * use the new one.
     */
    public static <S> S createService(Class<S> serviceClass) {

        if (retrofit == null) {
            retrofitBuilder();
        }
        return retrofit.create(serviceClass);
    }

    private static void retrofitBuilder() {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(AppOkHttpClient.getInstance().getOkHttpClient()).build();
    }

    /**
     * The instance is rebuilt at once rather than on the next createService call.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        BASE_URL = newApiBaseUrl;
        retrofitBuilder();
    }
}
