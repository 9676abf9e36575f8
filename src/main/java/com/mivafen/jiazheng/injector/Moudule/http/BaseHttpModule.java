/*
 * Base Dagger module for Retrofit setup: it provides Retrofit and OkHttp builders as singletons
 * and offers createRetrofit so subclasses can assemble a Retrofit from a builder, a built client
 * and a base URL.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import com.google.gson.GsonBuilder;
import com.mivafen.jiazheng.networkUtils.EncryptConverterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@Module
public class BaseHttpModule {

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Configures the passed builder in place: calls go through the given OkHttp client, service
     * methods may return RxJava types, and bodies are converted by EncryptConverterFactory.
     */
    protected Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String host) {
        new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        // Retrofit's baseUrl rejects a string that is not a valid HTTP or HTTPS URL with
        // IllegalArgumentException.
        return builder
                .baseUrl(host)
                .callFactory(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new EncryptConverterFactory())
                .build();
    }

}
