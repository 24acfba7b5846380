/*
 * Dagger members injector for CBankActivity. Each injectMembers call takes a CBankPresenter from
 * the held provider and stores it as the activity's basePresenter through the base-activity
 * injector. The static create method is equivalent to calling the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CBankActivity_MembersInjector implements MembersInjector<CBankActivity> {
  private final Provider<CBankPresenter> basePresenterProvider;

  public CBankActivity_MembersInjector(Provider<CBankPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<CBankActivity> create(
      Provider<CBankPresenter> basePresenterProvider) {
    return new CBankActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(CBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
