/*
 * Supplies AreaBankActivity with its BankAreaPresenter. The provider given to the constructor or
 * to create is kept, and each injectMembers call stores a presenter from it into the activity's
 * basePresenter through BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BankAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaBankActivity_MembersInjector implements MembersInjector<AreaBankActivity> {
  private final Provider<BankAreaPresenter> basePresenterProvider;

  public AreaBankActivity_MembersInjector(Provider<BankAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AreaBankActivity> create(
      Provider<BankAreaPresenter> basePresenterProvider) {
    return new AreaBankActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AreaBankActivity instance) {
    // Calls get once for each injected activity.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
