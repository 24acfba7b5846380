/*
 * Supplies DirDetailActivity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the base class's basePresenter.
 * create is a static factory equivalent to the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirDetailActivity_MembersInjector implements MembersInjector<DirDetailActivity> {
  private final Provider<DirDetailPresenter> basePresenterProvider;

  public DirDetailActivity_MembersInjector(Provider<DirDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirDetailActivity> create(
      Provider<DirDetailPresenter> basePresenterProvider) {
    return new DirDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
