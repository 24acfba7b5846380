/*
 * Runtime-retained injection scope: marked bindings keep one instance per scoped component.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
