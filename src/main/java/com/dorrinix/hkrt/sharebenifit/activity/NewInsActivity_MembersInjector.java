/*
 * Dagger member injector for NewInsActivity. It is built around a presenter Provider, and on each
 * injectMembers call it takes a presenter from it and hands it to the base class's basePresenter
 * injection.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.NewInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInsActivity_MembersInjector implements MembersInjector<NewInsActivity> {
  private final Provider<NewInsPresenter> basePresenterProvider;

  public NewInsActivity_MembersInjector(Provider<NewInsPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<NewInsActivity> create(Provider<NewInsPresenter> basePresenterProvider) {
    return new NewInsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(NewInsActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
