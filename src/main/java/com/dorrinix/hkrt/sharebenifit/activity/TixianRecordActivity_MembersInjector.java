/*
 * Dagger members injector for TixianRecordActivity. It keeps a TixianRecordPresenter provider and,
 * on injectMembers, passes one provided presenter to the base activity's injection helper. This
 * sets basePresenter, which laodData and the item click handler use.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianRecordActivity_MembersInjector implements MembersInjector<TixianRecordActivity> {
  private final Provider<TixianRecordPresenter> basePresenterProvider;

  public TixianRecordActivity_MembersInjector(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TixianRecordActivity> create(
      Provider<TixianRecordPresenter> basePresenterProvider) {
    return new TixianRecordActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TixianRecordActivity instance) {
    // A presenter is requested from the provider each time injection runs; the instance returned
    // depends on that provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
