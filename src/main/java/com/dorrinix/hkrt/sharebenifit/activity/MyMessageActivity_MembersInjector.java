/*
 * Dagger members injector for MyMessageActivity: injectMembers takes a presenter from the provider
 * and passes it to the BaseMvpActivity injector, which assigns basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MyMessagePresenter> basePresenterProvider;

  public MyMessageActivity_MembersInjector(Provider<MyMessagePresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MyMessagePresenter> basePresenterProvider) {
    return new MyMessageActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
