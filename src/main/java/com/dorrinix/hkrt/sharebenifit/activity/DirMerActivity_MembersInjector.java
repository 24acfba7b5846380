/*
 * Supplies DirMerActivity's presenter. Each injectMembers call takes a presenter from the provider
 * and passes it, with the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter, which
 * sets the base class's basePresenter. create is a static factory equivalent to the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirMerActivity_MembersInjector implements MembersInjector<DirMerActivity> {
  private final Provider<DirMerPresenter> basePresenterProvider;

  public DirMerActivity_MembersInjector(Provider<DirMerPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<DirMerActivity> create(
      Provider<DirMerPresenter> basePresenterProvider) {
    return new DirMerActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(DirMerActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
