/*
 * Provides DirDetailPresenter to Dagger. The shared INSTANCE holds no state; get() and
 * newDirDetailPresenter() each return a brand-new presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DirDetailPresenter_Factory implements Factory<DirDetailPresenter> {

    private static final DirDetailPresenter_Factory INSTANCE = new DirDetailPresenter_Factory();

    @Override
    public DirDetailPresenter get() {
        return new DirDetailPresenter();
    }

    public static DirDetailPresenter_Factory create() {
        return INSTANCE;
    }

    public static DirDetailPresenter newDirDetailPresenter() {
        return new DirDetailPresenter();
    }

}
