/*
 * Gives a PersonalActivity its presenter by taking one from the provider and handing it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.RealPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<RealPresenter> basePresenterProvider;

  public PersonalActivity_MembersInjector(Provider<RealPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<RealPresenter> basePresenterProvider) {
    return new PersonalActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
