/*
 * Dagger members injector for TixianDetailActivity. It stores a presenter provider and, on
 * injectMembers, hands a freshly provided TixianRecordPresenter to the base activity's injection
 * helper. This is what fills basePresenter before initData uses it.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianDetailActivity_MembersInjector implements MembersInjector<TixianDetailActivity> {
  private final Provider<TixianRecordPresenter> basePresenterProvider;

  public TixianDetailActivity_MembersInjector(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TixianDetailActivity> create(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    return new TixianDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TixianDetailActivity instance) {
    // The provider is asked once per injection, so each injected activity gets whatever instance
    // that provider's scope returns.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
