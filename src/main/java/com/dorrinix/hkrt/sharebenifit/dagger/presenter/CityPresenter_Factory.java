/*
 * Gives Dagger CityPresenter objects: create() returns one shared stateless factory, and get() or
 * newCityPresenter() builds a new presenter on every call.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class CityPresenter_Factory implements Factory<CityPresenter> {

    private static final CityPresenter_Factory INSTANCE = new CityPresenter_Factory();

    @Override
    public CityPresenter get() {
        return new CityPresenter();
    }

    public static CityPresenter_Factory create() {
        return INSTANCE;
    }

    public static CityPresenter newCityPresenter() {
        return new CityPresenter();
    }

}
