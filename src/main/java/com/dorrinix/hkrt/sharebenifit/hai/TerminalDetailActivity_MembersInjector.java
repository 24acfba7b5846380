/*
 * Gives a TerminalDetailActivity its presenter by taking one from the provider and handing it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminlDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalDetailActivity_MembersInjector
    implements MembersInjector<TerminalDetailActivity> {
  private final Provider<TerminlDetailPresenter> basePresenterProvider;

  public TerminalDetailActivity_MembersInjector(
      Provider<TerminlDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TerminalDetailActivity> create(
      Provider<TerminlDetailPresenter> basePresenterProvider) {
    return new TerminalDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalDetailActivity instance) {
    // A new get call is made on every injection, so whether presenter instances are shared depends
    // on the provider's scoping.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
