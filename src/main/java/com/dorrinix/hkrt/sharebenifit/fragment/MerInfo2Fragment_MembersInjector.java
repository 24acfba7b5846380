/*
 * Dagger members injector for MerInfo2Fragment. It holds a provider of InfoFragmentPresenter, and
 * on injectMembers it fetches one presenter and passes it to BaseMvpFragment's injector. That
 * fills the basePresenter field the fragment uses for loading, binding and card switching.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerInfo2Fragment_MembersInjector implements MembersInjector<MerInfo2Fragment> {
  private final Provider<InfoFragmentPresenter> basePresenterProvider;

  public MerInfo2Fragment_MembersInjector(Provider<InfoFragmentPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that build injectors by
   * method.
   */
  public static MembersInjector<MerInfo2Fragment> create(
      Provider<InfoFragmentPresenter> basePresenterProvider) {
    return new MerInfo2Fragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MerInfo2Fragment instance) {
    // One get() call per injected instance; whether it returns a shared or a fresh presenter is
    // decided by the provider.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
