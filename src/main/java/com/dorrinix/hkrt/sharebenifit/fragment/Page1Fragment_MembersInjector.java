/*
 * Dagger members injector for Page1Fragment. Each injectMembers call takes a Page1Presenter from
 * the provider and sets it through the base fragment's injector as basePresenter, which is what
 * loadData uses.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Page1Fragment_MembersInjector implements MembersInjector<Page1Fragment> {
  private final Provider<Page1Presenter> basePresenterProvider;

  public Page1Fragment_MembersInjector(Provider<Page1Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<Page1Fragment> create(
      Provider<Page1Presenter> basePresenterProvider) {
    return new Page1Fragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(Page1Fragment instance) {
    // The provider is queried again on every call, so the instance's lifetime follows the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
