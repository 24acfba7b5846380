/*
 * Sets the presenter on a TwoFragment. create wraps a Provider, and injectMembers asks it for a
 * ThreePresenter and hands that to the BaseMvpFragment injector, which fills basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ThreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoFragment_MembersInjector implements MembersInjector<TwoFragment> {
  private final Provider<ThreePresenter> basePresenterProvider;

  public TwoFragment_MembersInjector(Provider<ThreePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TwoFragment> create(
      Provider<ThreePresenter> basePresenterProvider) {
    return new TwoFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TwoFragment instance) {
    // get is called on each injection, so each call receives whatever instance the provider
    // supplies.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
