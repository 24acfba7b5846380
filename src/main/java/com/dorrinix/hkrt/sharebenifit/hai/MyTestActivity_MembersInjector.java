/*
 * Supplies a MyTestActivity with its MesPresenter. The stored Provider, passed to the constructor
 * or to create, yields one presenter per injectMembers call, and the base class's injector sets it
 * as the basePresenter that initView and setMes rely on.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTestActivity_MembersInjector implements MembersInjector<MyTestActivity> {
  private final Provider<MesPresenter> basePresenterProvider;

  public MyTestActivity_MembersInjector(Provider<MesPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MyTestActivity> create(
      Provider<MesPresenter> basePresenterProvider) {
    return new MyTestActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MyTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
