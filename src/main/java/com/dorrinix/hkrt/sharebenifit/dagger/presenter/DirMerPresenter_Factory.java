/*
 * Supplies DirMerPresenter to Dagger. create() hands out one shared stateless factory, and get()
 * or newDirMerPresenter() builds a fresh presenter each time.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DirMerPresenter_Factory implements Factory<DirMerPresenter> {

    private static final DirMerPresenter_Factory INSTANCE = new DirMerPresenter_Factory();

    @Override
    public DirMerPresenter get() {
        return new DirMerPresenter();
    }

    public static DirMerPresenter_Factory create() {
        return INSTANCE;
    }

    public static DirMerPresenter newDirMerPresenter() {
        return new DirMerPresenter();
    }

}
