/*
 * Supplies AreaBank2Activity with its BankAreaPresenter. The provider given to the constructor or
 * to create is kept, and each injectMembers call stores a presenter from it into the activity's
 * basePresenter through BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BankAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaBank2Activity_MembersInjector implements MembersInjector<AreaBank2Activity> {
  private final Provider<BankAreaPresenter> basePresenterProvider;

  public AreaBank2Activity_MembersInjector(Provider<BankAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AreaBank2Activity> create(
      Provider<BankAreaPresenter> basePresenterProvider) {
    return new AreaBank2Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AreaBank2Activity instance) {
    // Calls get once for each injected activity.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
