/*
 * Dagger injector that gives InsActivity its presenter. It keeps a Provider of InsPresenter;
 * injectMembers fetches one from it and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, and create is a static factory that matches
 * the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsActivity_MembersInjector implements MembersInjector<InsActivity> {
  private final Provider<InsPresenter> basePresenterProvider;

  public InsActivity_MembersInjector(Provider<InsPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<InsActivity> create(
      Provider<InsPresenter> basePresenterProvider) {
    return new InsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(InsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
