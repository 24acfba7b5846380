/*
 * Gives a SeletctInsActivity its presenter for Dagger: the SelectInsPresenter provider from the
 * constructor is stored, and each injectMembers call takes one presenter from it and passes it
 * with the activity to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SelectInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeletctInsActivity_MembersInjector
    implements MembersInjector<SeletctInsActivity> {
  private final Provider<SelectInsPresenter> basePresenterProvider;

  public SeletctInsActivity_MembersInjector(Provider<SelectInsPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<SeletctInsActivity> create(
      Provider<SelectInsPresenter> basePresenterProvider) {
    return new SeletctInsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(SeletctInsActivity instance) {
    // A presenter is fetched from the provider on every injection rather than once in the
    // constructor.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
