/*
 * Provider for the CacheInterceptor binding: get() calls MyHttpModule.providerCacheIntercepor,
 * which returns a new interceptor on each call, and throws a NullPointerException with the given
 * message on null.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHttpModule_ProviderCacheInterceporFactory implements Factory<CacheInterceptor> {
  private final MyHttpModule module;

  public MyHttpModule_ProviderCacheInterceporFactory(MyHttpModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    return Preconditions.checkNotNull(
        module.providerCacheIntercepor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyHttpModule_ProviderCacheInterceporFactory create(MyHttpModule module) {
    return new MyHttpModule_ProviderCacheInterceporFactory(module);
  }

  /**
   * Static form using a module instance directly, with the same null check as get().
   */
  public static CacheInterceptor proxyProviderCacheIntercepor(MyHttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providerCacheIntercepor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
