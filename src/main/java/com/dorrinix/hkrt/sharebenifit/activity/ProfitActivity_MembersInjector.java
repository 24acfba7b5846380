/*
 * Gives a ProfitActivity its presenter for Dagger: the ProfitPresenter provider is held from
 * construction, and each injectMembers call takes one presenter from it and passes it, with the
 * activity, to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ProfitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitActivity_MembersInjector implements MembersInjector<ProfitActivity> {
  private final Provider<ProfitPresenter> basePresenterProvider;

  public ProfitActivity_MembersInjector(Provider<ProfitPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ProfitActivity> create(
      Provider<ProfitPresenter> basePresenterProvider) {
    return new ProfitActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ProfitActivity instance) {
    // get() runs once per injected activity, so whether two activities share a presenter depends
    // on how the provider was bound.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
