/*
 * Declares the singleton Dagger component built from AppModule; its two provision methods are what
 * dependent components, such as ActivityComponent, can draw on.
 */
package com.mivafen.jiazheng.injector.component;

import android.content.Context;

import com.mivafen.jiazheng.injector.Moudule.AppModule;
import com.mivafen.jiazheng.networkUtils.api;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    Context context();

    api apiService();

}
