/*
 * Dagger members injector for JIaoYiActivity. It keeps a MesPresenter provider, and on each
 * injectMembers call it takes one presenter and passes it to the base activity's
 * injectBasePresenter helper.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JIaoYiActivity_MembersInjector implements MembersInjector<JIaoYiActivity> {
  private final Provider<MesPresenter> basePresenterProvider;

  public JIaoYiActivity_MembersInjector(Provider<MesPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<JIaoYiActivity> create(
      Provider<MesPresenter> basePresenterProvider) {
    return new JIaoYiActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(JIaoYiActivity instance) {
    // Calls get once per injection; whether that returns a new presenter depends on the provider's
    // scope.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
