/*
 * Provider for the Fragment binding: get() asks FragmentModule.fragment for the stored fragment
 * and throws a NullPointerException with the given message when it is null.
 */
package com.mivafen.jiazheng.injector.Moudule;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return Preconditions.checkNotNull(
        module.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that wraps the module; no fragment is read until get() is called.
   */
  public static FragmentModule_FragmentFactory create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  /**
   * Static form taking the module directly; same null check as get(), without building a factory
   * object.
   */
  public static Fragment proxyFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
