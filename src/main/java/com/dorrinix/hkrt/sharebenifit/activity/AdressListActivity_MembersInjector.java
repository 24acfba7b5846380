/*
 * Supplies the address list's presenter. Each injectMembers call takes a value from the provider
 * and passes it to the shared BaseMvpActivity injector, which sets the basePresenter field that
 * initData uses to load the list.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AdressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdressListActivity_MembersInjector
    implements MembersInjector<AdressListActivity> {
  private final Provider<AdressListPresenter> basePresenterProvider;

  public AdressListActivity_MembersInjector(Provider<AdressListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AdressListActivity> create(
      Provider<AdressListPresenter> basePresenterProvider) {
    return new AdressListActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AdressListActivity instance) {
    // get() runs once per injection, so whether list screens share one presenter depends on how
    // the provider is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
