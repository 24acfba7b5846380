/*
 * Sets the presenter on a TerminalGuanActivity: create wraps a Provider, and each injectMembers
 * call asks that provider for a presenter and passes it to the shared BaseMvpActivity injector.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalGuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalGuanActivity_MembersInjector
    implements MembersInjector<TerminalGuanActivity> {
  private final Provider<TerminalGuanPresenter> basePresenterProvider;

  public TerminalGuanActivity_MembersInjector(
      Provider<TerminalGuanPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TerminalGuanActivity> create(
      Provider<TerminalGuanPresenter> basePresenterProvider) {
    return new TerminalGuanActivity_MembersInjector(basePresenterProvider);
  }

  /**
   * basePresenter is assigned only through this call, so basePresenter.terminalGuan() in initData
   * depends on inject(this) in initInject having run first.
   */
  @Override
  public void injectMembers(TerminalGuanActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
