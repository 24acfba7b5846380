/*
 * Sets the presenter on a ThreeFragment. create wraps a Provider, and injectMembers asks it for a
 * ThreePresenter and hands that to the BaseMvpFragment injector, which fills basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ThreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeFragment_MembersInjector implements MembersInjector<ThreeFragment> {
  private final Provider<ThreePresenter> basePresenterProvider;

  public ThreeFragment_MembersInjector(Provider<ThreePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ThreeFragment> create(
      Provider<ThreePresenter> basePresenterProvider) {
    return new ThreeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ThreeFragment instance) {
    // get is called on each injection, so each call receives whatever instance the provider
    // supplies.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
