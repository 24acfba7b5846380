/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.module;

import dagger.Module;

@Module
public class FragmentModule {
}
