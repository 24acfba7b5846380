/*
 * Dagger members injector for Page3Fragment. Each injectMembers call takes a presenter from the
 * provider and passes it to the base-class injector, which stores it as basePresenter. The confirm
 * button's terminalCallBack call depends on this having run before the dialog is used.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Page3Fragment_MembersInjector implements MembersInjector<Page3Fragment> {
  private final Provider<Page3Presenter> basePresenterProvider;

  public Page3Fragment_MembersInjector(Provider<Page3Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<Page3Fragment> create(Provider<Page3Presenter> basePresenterProvider) {
    return new Page3Fragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(Page3Fragment instance) {
    // The provider is asked for a presenter on each injection rather than once at construction.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
