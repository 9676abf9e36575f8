/*
 * Provider for the OkHttpClient: get() takes an OkHttp builder from builderProvider, hands it to
 * MyHttpModule.provideClient, which configures and builds it, and rejects a null client with a
 * NullPointerException.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyHttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final MyHttpModule module;

  /**
   * Consulted only inside get(), so the builder is obtained when the client is first needed.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public MyHttpModule_ProvideClientFactory(
      MyHttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideClient(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator for wiring; stores the module and builder provider without touching either.
   */
  public static MyHttpModule_ProvideClientFactory create(
      MyHttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new MyHttpModule_ProvideClientFactory(module, builderProvider);
  }

  /**
   * Static variant taking an already obtained builder; provideClient mutates that builder before
   * building it.
   */
  public static OkHttpClient proxyProvideClient(MyHttpModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideClient(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
