/*
 * Dagger module that binds the Activity given to its constructor, so an activity-scoped component
 * can inject that same instance wherever Activity is requested.
 */
package com.mivafen.jiazheng.injector.Moudule;

import android.app.Activity;

import com.mivafen.HousekeepingFramework.base.injector.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity activity() {
        return activity;
    }
}
