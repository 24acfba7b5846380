/*
 * Supplies a City2Activity with its presenter. injectMembers asks the provider for a CityPresenter
 * and passes it to the base-activity injector, which sets the activity's basePresenter. The static
 * create method builds an injector in the same way as the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class City2Activity_MembersInjector implements MembersInjector<City2Activity> {
    private final Provider<CityPresenter> basePresenterProvider;

    public City2Activity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<City2Activity> create(Provider<CityPresenter> basePresenterProvider) {
        return new City2Activity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(City2Activity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, this.basePresenterProvider.get());
    }
}
