/*
 * Dagger members injector for OldOrderPageFragment: create wraps a presenter provider, and
 * injectMembers takes a presenter from it and passes it with the fragment to
 * BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldOrderPageFragment_MembersInjector implements MembersInjector<OldOrderPageFragment> {
  private final Provider<OldOrderPagePresenter> basePresenterProvider;

  public OldOrderPageFragment_MembersInjector(Provider<OldOrderPagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OldOrderPageFragment> create(
      Provider<OldOrderPagePresenter> basePresenterProvider) {
    return new OldOrderPageFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OldOrderPageFragment instance) {
    // get() is called on each injection, so the provider decides whether presenter instances are
    // shared.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
