/*
 * Application-wide Dagger module that pulls in the HTTP bindings of MyHttpModule and binds the
 * SPUtils instance and the application Context for the Singleton component.
 */
package com.mivafen.jiazheng.injector.Moudule;

import android.content.Context;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.MyApp;
import com.mivafen.jiazheng.injector.Moudule.http.MyHttpModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        MyHttpModule.class
})
public class AppModule {

    private final MyApp application;

    public AppModule(MyApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    SPUtils provideSPUtils() {
        // Delegates to SPUtils' own getInstance; @Singleton makes the component keep the first
        // result for later requests.
        return SPUtils.getInstance();
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Returns the application-level Context obtained from the MyApp passed in, not the MyApp
        // reference itself.
        return this.application.getApplicationContext();
    }
}
