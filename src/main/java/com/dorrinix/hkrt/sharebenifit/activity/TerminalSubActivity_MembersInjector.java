/*
 * Supplies the presenter to TerminalSubActivity: injectMembers takes a value from the held
 * provider on each call and passes it, with the instance, to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalSubActivity_MembersInjector implements MembersInjector<TerminalSubActivity> {
  private final Provider<TerminalSubPresenter> basePresenterProvider;

  public TerminalSubActivity_MembersInjector(Provider<TerminalSubPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  /**
   * Static factory, equal to calling the constructor with the same provider.
   */
  public static MembersInjector<TerminalSubActivity> create(
      Provider<TerminalSubPresenter> basePresenterProvider) {
    return new TerminalSubActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalSubActivity instance) {
    // The provider is asked anew on every call, and nothing is cached here.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
