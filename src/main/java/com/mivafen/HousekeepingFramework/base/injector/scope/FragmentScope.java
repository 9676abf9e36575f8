/*
 * Declares a javax.inject scope annotation kept at runtime, separate from ActivityScope.
 */
package com.mivafen.HousekeepingFramework.base.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
