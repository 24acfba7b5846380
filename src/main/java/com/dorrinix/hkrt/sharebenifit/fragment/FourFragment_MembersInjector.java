/*
 * Supplies a FourFragment with its FourPresenter through Dagger: the stored provider is asked for
 * a presenter each time injectMembers runs, and the shared base-fragment injector assigns it.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.FourPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FourFragment_MembersInjector implements MembersInjector<FourFragment> {
  private final Provider<FourPresenter> basePresenterProvider;

  public FourFragment_MembersInjector(Provider<FourPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<FourFragment> create(Provider<FourPresenter> basePresenterProvider) {
    return new FourFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(FourFragment instance) {
    // Calls get once per injection; whether that yields a new or a shared presenter depends on how
    // the provider is bound.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
