package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EarningDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies EarningDetailActivity's presenter through the shared base activity injector.
 */
public final class EarningDetailActivity_MembersInjector implements MembersInjector<EarningDetailActivity> {
  private final Provider<EarningDetailPresenter> basePresenterProvider;

  public EarningDetailActivity_MembersInjector(
      Provider<EarningDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EarningDetailActivity> create(
      Provider<EarningDetailPresenter> basePresenterProvider) {
    return new EarningDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EarningDetailActivity instance) {
    // Assigns the presenter into BaseMvpActivity, so the activity only declares its presenter
    // type.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
