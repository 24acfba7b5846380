/*
 * Dagger members injector for MerInfoFragment. injectMembers asks the provider for an
 * InfoFragmentPresenter and stores it as the fragment's basePresenter through
 * BaseMvpFragment_MembersInjector. The provider is called on every injection, so whether instances
 * are shared depends on its scope.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerInfoFragment_MembersInjector implements MembersInjector<MerInfoFragment> {
  private final Provider<InfoFragmentPresenter> basePresenterProvider;

  public MerInfoFragment_MembersInjector(Provider<InfoFragmentPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MerInfoFragment> create(
      Provider<InfoFragmentPresenter> basePresenterProvider) {
    return new MerInfoFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MerInfoFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
