/*
 * Supplies AreaBank1Activity with its BankAreaPresenter. The provider given to the constructor or
 * to create is kept, and each injectMembers call stores a presenter from it into the activity's
 * basePresenter through BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BankAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaBank1Activity_MembersInjector implements MembersInjector<AreaBank1Activity> {
  private final Provider<BankAreaPresenter> basePresenterProvider;

  public AreaBank1Activity_MembersInjector(Provider<BankAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AreaBank1Activity> create(
      Provider<BankAreaPresenter> basePresenterProvider) {
    return new AreaBank1Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AreaBank1Activity instance) {
    // Calls get once for each injected activity.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
