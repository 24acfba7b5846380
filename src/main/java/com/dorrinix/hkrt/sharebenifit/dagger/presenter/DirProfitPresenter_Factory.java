/*
 * Lets Dagger obtain DirProfitPresenter. create() always returns the shared INSTANCE, while get()
 * and newDirProfitPresenter() each build a new presenter object.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DirProfitPresenter_Factory implements Factory<DirProfitPresenter> {

    private static final DirProfitPresenter_Factory INSTANCE = new DirProfitPresenter_Factory();

    @Override
    public DirProfitPresenter get() {
        return new DirProfitPresenter();
    }

    public static DirProfitPresenter_Factory create() {
        return INSTANCE;
    }

    public static DirProfitPresenter newDirProfitPresenter() {
        return new DirProfitPresenter();
    }

}
