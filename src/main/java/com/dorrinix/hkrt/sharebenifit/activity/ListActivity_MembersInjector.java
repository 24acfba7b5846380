/*
 * Supplies ListActivity's presenter: create wraps a Provider of ListPresenter, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter to set on the activity.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
  private final Provider<ListPresenter> basePresenterProvider;

  public ListActivity_MembersInjector(Provider<ListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ListActivity> create(
      Provider<ListPresenter> basePresenterProvider) {
    return new ListActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {
    // get runs on every injection, so whether activities share a presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
