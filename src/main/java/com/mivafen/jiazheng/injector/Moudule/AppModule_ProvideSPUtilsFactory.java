/*
 * Provider for the SPUtils binding: each get() calls AppModule.provideSPUtils and throws a
 * NullPointerException carrying the given message if the module returns null.
 */
package com.mivafen.jiazheng.injector.Moudule;

import com.mivafen.HousekeepingFramework.utils.SPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSPUtilsFactory implements Factory<SPUtils> {
  private final AppModule module;

  public AppModule_ProvideSPUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SPUtils get() {
    return Preconditions.checkNotNull(
        module.provideSPUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used when wiring the component; it only stores the module and calls nothing
   * yet.
   */
  public static AppModule_ProvideSPUtilsFactory create(AppModule module) {
    return new AppModule_ProvideSPUtilsFactory(module);
  }

  /**
   * Static form for a caller that holds a module but no factory; it performs the same null check
   * as get().
   */
  public static SPUtils proxyProvideSPUtils(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSPUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
