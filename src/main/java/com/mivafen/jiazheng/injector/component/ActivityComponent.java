/*
 * Declares an activity-scoped Dagger component that depends on AppComponent, so the bindings
 * AppComponent exposes are available to ActivityModule and to the two activities injected through
 * its inject methods.
 */
package com.mivafen.jiazheng.injector.component;

import com.mivafen.HousekeepingFramework.base.injector.scope.ActivityScope;
import com.mivafen.jiazheng.injector.Moudule.ActivityModule;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                ActivityModule.class
        })
public interface ActivityComponent {

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

}
