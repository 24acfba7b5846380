/*
 * Dagger members injector for DirProfitActivity: injectMembers takes a presenter from the provider
 * each time it runs and stores it as the activity's basePresenter through the BaseMvpActivity
 * injector, and create is the factory method that wraps the provider.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirProfitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirProfitActivity_MembersInjector implements MembersInjector<DirProfitActivity> {
  private final Provider<DirProfitPresenter> basePresenterProvider;

  public DirProfitActivity_MembersInjector(Provider<DirProfitPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirProfitActivity> create(
      Provider<DirProfitPresenter> basePresenterProvider) {
    return new DirProfitActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirProfitActivity instance) {
    // A fresh provider.get() is made on each injection, so whether instances are shared depends on
    // the provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
