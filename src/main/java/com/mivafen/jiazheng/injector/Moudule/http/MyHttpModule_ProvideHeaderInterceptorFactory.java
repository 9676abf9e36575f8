/*
 * Provider for the HeaderInterceptor binding: get() calls MyHttpModule.provideHeaderInterceptor,
 * which returns a new interceptor on each call, and throws a NullPointerException with the given
 * message on null.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import com.mivafen.jiazheng.networkUtils.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHttpModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final MyHttpModule module;

  public MyHttpModule_ProvideHeaderInterceptorFactory(MyHttpModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyHttpModule_ProvideHeaderInterceptorFactory create(MyHttpModule module) {
    return new MyHttpModule_ProvideHeaderInterceptorFactory(module);
  }

  /**
   * Static form using a module instance directly, with the same null check as get().
   */
  public static HeaderInterceptor proxyProvideHeaderInterceptor(MyHttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
