/*
 * Provider for the api service: each get() pulls a Retrofit from the injected provider, passes it
 * to MyHttpModule.provideApi and throws a NullPointerException with the given message if the
 * result is null.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import com.mivafen.jiazheng.networkUtils.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyHttpModule_ProvideApiFactory implements Factory<api> {
  private final MyHttpModule module;

  /**
   * Resolved on each get() rather than at construction, so no Retrofit is built until the api is
   * first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MyHttpModule_ProvideApiFactory(
      MyHttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public api get() {
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyHttpModule_ProvideApiFactory create(
      MyHttpModule module, Provider<Retrofit> retrofitProvider) {
    return new MyHttpModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Static variant for a caller that already has a Retrofit; skips the provider lookup but keeps
   * the null check.
   */
  public static api proxyProvideApi(MyHttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
