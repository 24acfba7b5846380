/*
 * Supplies DirMerDetailActivity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it, with the activity, to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the inherited basePresenter
 * field. create is a static factory that behaves the same as calling the constructor directly.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirMerDetailActivity_MembersInjector implements MembersInjector<DirMerDetailActivity> {
  private final Provider<DirMerDetailPresenter> basePresenterProvider;

  public DirMerDetailActivity_MembersInjector(Provider<DirMerDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirMerDetailActivity> create(
      Provider<DirMerDetailPresenter> basePresenterProvider) {
    return new DirMerDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirMerDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
