/*
 * Dagger members injector for City1Activity. It takes a CityPresenter from the provider and hands
 * it to the base-class injector, which assigns basePresenter. create only wraps the provider.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class City1Activity_MembersInjector implements MembersInjector<City1Activity> {
  private final Provider<CityPresenter> basePresenterProvider;

  public City1Activity_MembersInjector(Provider<CityPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<City1Activity> create(Provider<CityPresenter> basePresenterProvider) {
    return new City1Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(City1Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
