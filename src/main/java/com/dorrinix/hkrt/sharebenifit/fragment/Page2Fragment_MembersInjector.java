/*
 * Dagger members injector for Page2Fragment. Each injectMembers call takes one presenter from the
 * provider and passes it to the base-class injector, which stores it as basePresenter.
 * Page2Fragment.loadData calls basePresenter, so this injection has to run before any load.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Page2Fragment_MembersInjector implements MembersInjector<Page2Fragment> {
  private final Provider<Page2Presenter> basePresenterProvider;

  public Page2Fragment_MembersInjector(Provider<Page2Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<Page2Fragment> create(Provider<Page2Presenter> basePresenterProvider) {
    return new Page2Fragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(Page2Fragment instance) {
    // get() is called once per injection, so each fragment gets whatever presenter the provider
    // supplies at that moment.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
