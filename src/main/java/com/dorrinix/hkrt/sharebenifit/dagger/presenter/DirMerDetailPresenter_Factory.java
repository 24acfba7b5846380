/*
 * Creates DirMerDetailPresenter for Dagger. create() returns the single stateless INSTANCE, and
 * both get() and newDirMerDetailPresenter() allocate a new presenter on every call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DirMerDetailPresenter_Factory implements Factory<DirMerDetailPresenter> {

    private static final DirMerDetailPresenter_Factory INSTANCE = new DirMerDetailPresenter_Factory();

    @Override
    public DirMerDetailPresenter get() {
        return new DirMerDetailPresenter();
    }

    public static DirMerDetailPresenter_Factory create() {
        return INSTANCE;
    }

    public static DirMerDetailPresenter newDirMerDetailPresenter() {
        return new DirMerDetailPresenter();
    }

}
