/*
 * Supplies a CityActivity with its presenter. injectMembers asks the provider for a CityPresenter
 * and passes it to the base-activity injector, which sets basePresenter on the instance. create is
 * a static factory that matches the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
    private final Provider<CityPresenter> basePresenterProvider;

    public CityActivity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<CityActivity> create(Provider<CityPresenter> basePresenterProvider) {
        return new CityActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(CityActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, this.basePresenterProvider.get());
    }
}
