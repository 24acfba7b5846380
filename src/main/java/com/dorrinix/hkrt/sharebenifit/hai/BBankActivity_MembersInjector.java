/*
 * Supplies BBankActivity with its BBankPresenter. The provider given to the constructor or to
 * create is kept, and each injectMembers call stores a presenter from it into the activity's
 * basePresenter through BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BBankActivity_MembersInjector implements MembersInjector<BBankActivity> {
  private final Provider<BBankPresenter> basePresenterProvider;

  public BBankActivity_MembersInjector(Provider<BBankPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<BBankActivity> create(
      Provider<BBankPresenter> basePresenterProvider) {
    return new BBankActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(BBankActivity instance) {
    // Calls get once for each injected activity.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
