/*
 * Sets the presenter on a TerminalActivity: create wraps a Provider, and each injectMembers call
 * asks that provider for a presenter and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalActivity_MembersInjector implements MembersInjector<TerminalActivity> {
  private final Provider<TerminalPresenter> basePresenterProvider;

  public TerminalActivity_MembersInjector(Provider<TerminalPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TerminalActivity> create(
      Provider<TerminalPresenter> basePresenterProvider) {
    return new TerminalActivity_MembersInjector(basePresenterProvider);
  }

  /**
   * basePresenter is assigned through this call, so the activity's uses of it, such as
   * basePresenter.dict(), depend on inject(this) in initInject having run first.
   */
  @Override
  public void injectMembers(TerminalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
