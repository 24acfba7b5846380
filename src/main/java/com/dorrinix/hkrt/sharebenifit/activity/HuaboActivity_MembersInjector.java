/*
 * Dagger members injector for HuaboActivity. On each injectMembers call it asks the stored
 * provider for a HuaboPresenter and passes it to the base activity's injector, which assigns it as
 * the activity's basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HuaboPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuaboActivity_MembersInjector implements MembersInjector<HuaboActivity> {
  private final Provider<HuaboPresenter> basePresenterProvider;

  /**
   * Keeps the provider; whether get() returns a new presenter or a shared one depends on the
   * provider's binding.
   */
  public HuaboActivity_MembersInjector(Provider<HuaboPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HuaboActivity> create(
      Provider<HuaboPresenter> basePresenterProvider) {
    return new HuaboActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HuaboActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
