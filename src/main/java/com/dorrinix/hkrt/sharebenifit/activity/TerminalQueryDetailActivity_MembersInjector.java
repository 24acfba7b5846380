/*
 * Supplies the presenter to TerminalQueryDetailActivity: each injectMembers call takes a value
 * from the held provider and passes it, with the instance, to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalQueryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerminalQueryDetailActivity_MembersInjector implements MembersInjector<TerminalQueryDetailActivity> {
  private final Provider<TerminalQueryDetailPresenter> basePresenterProvider;

  public TerminalQueryDetailActivity_MembersInjector(
      Provider<TerminalQueryDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TerminalQueryDetailActivity> create(
      Provider<TerminalQueryDetailPresenter> basePresenterProvider) {
    return new TerminalQueryDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(TerminalQueryDetailActivity instance) {
    // Provider.get is called on every injection, so what is injected follows the provider's own
    // scoping.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
