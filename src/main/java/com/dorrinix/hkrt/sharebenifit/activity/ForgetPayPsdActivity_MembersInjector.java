/*
 * Gives ForgetPayPsdActivity its presenter under Dagger's MembersInjector contract. Each time
 * injectMembers is invoked, it requests a presenter from the provider and stores it through the
 * shared BaseMvpActivity injection helper.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ForgetPayPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPayPsdActivity_MembersInjector implements MembersInjector<ForgetPayPsdActivity> {
  /**
   * Provider queried once per injectMembers call.
   */
  private final Provider<ForgetPayPsdPresenter> basePresenterProvider;

  public ForgetPayPsdActivity_MembersInjector(
      Provider<ForgetPayPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ForgetPayPsdActivity> create(
      Provider<ForgetPayPsdPresenter> basePresenterProvider) {
    return new ForgetPayPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPsdActivity instance) {
    // Must run before any click handler calls basePresenter.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }

}
