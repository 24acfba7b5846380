/*
 * Dagger injector that gives IntegralActivity its presenter. It keeps a Provider of
 * IntegralPresenter; injectMembers fetches one from it and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, and create is a static factory that does
 * the same as the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> basePresenterProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<IntegralPresenter> basePresenterProvider) {
    return new IntegralActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
