/*
 * Dagger members injector for MyBankCardActivity: each injectMembers call takes a presenter from
 * the provider and hands it to the shared BaseMvpActivity injector, which sets basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyBankCardPresenter> basePresenterProvider;

  public MyBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyBankCardPresenter> basePresenterProvider) {
    return new MyBankCardActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    // The provider is queried on every call, so the provider's binding decides whether instances
    // are reused.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
