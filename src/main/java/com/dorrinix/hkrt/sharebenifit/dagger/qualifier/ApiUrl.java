/*
 * Runtime-retained injection qualifier that separates bindings of one type marked with it from
 * unmarked ones.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiUrl {
}
