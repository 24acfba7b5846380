/*
 * Dagger members injector for ChangBankActivity. injectMembers takes a presenter from the provider
 * and passes it to the shared base-class injector, which sets the activity's basePresenter field.
 * create only wraps the provider.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ChangBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangBankActivity_MembersInjector implements MembersInjector<ChangBankActivity> {
  private final Provider<ChangBankPresenter> basePresenterProvider;

  public ChangBankActivity_MembersInjector(Provider<ChangBankPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ChangBankActivity> create(
      Provider<ChangBankPresenter> basePresenterProvider) {
    return new ChangBankActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ChangBankActivity instance) {
    // The presenter is fetched from the provider on every injectMembers call.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
