/*
 * Injects a HomeFragment's presenter through Dagger: create or the constructor stores a
 * HomePresenter provider, and injectMembers hands one presenter from it to the base MVP fragment's
 * injector.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> basePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> basePresenterProvider) {
    return new HomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is queried on every call, so injecting the same fragment again asks it for a
    // presenter again.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
