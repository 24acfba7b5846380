/*
 * Supplies a MyAreaActivity with its presenter. The constructor or the static create factory
 * stores a Provider. Each injectMembers call takes one presenter from that provider and passes it,
 * with the activity, to the base class's injector, which sets the basePresenter that initData
 * calls.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAreaActivity_MembersInjector implements MembersInjector<MyAreaActivity> {
  private final Provider<MyAreaPresenter> basePresenterProvider;

  public MyAreaActivity_MembersInjector(Provider<MyAreaPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyAreaActivity> create(
      Provider<MyAreaPresenter> basePresenterProvider) {
    return new MyAreaActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyAreaActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
