/*
 * Dagger module for fragment-scoped graphs that binds the Fragment passed in and the Activity that
 * fragment reports as its host.
 */
package com.mivafen.jiazheng.injector.Moudule;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mivafen.HousekeepingFramework.base.injector.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Fragment fragment() {
        return fragment;
    }

    @Provides
    @FragmentScope
    Activity activity() {
        // Read from the fragment when the binding is provided; Fragment.getActivity returns null
        // while the fragment is not attached, so provide this only after attachment.
        return fragment.getActivity();
    }
}
