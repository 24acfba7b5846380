/*
 * Gives a SeleAreaActivity its presenter for Dagger: the SeleAreaPresenter provider passed to the
 * constructor is kept, and each injectMembers call takes one presenter from it and passes it with
 * the activity to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SeleAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleAreaActivity_MembersInjector implements MembersInjector<SeleAreaActivity> {
  private final Provider<SeleAreaPresenter> basePresenterProvider;

  public SeleAreaActivity_MembersInjector(Provider<SeleAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<SeleAreaActivity> create(
      Provider<SeleAreaPresenter> basePresenterProvider) {
    return new SeleAreaActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(SeleAreaActivity instance) {
    // get() is called again for every activity injected, so sharing depends on the provider's
    // binding.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
