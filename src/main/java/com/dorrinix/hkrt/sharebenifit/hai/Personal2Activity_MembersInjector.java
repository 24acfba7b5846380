/*
 * Supplies a Personal2Activity with its PersonalPresenter. The constructor or the static create
 * factory keeps a Provider, and each injectMembers call takes one presenter from it. The base
 * class's injector then sets that presenter as the basePresenter used for uploads and for
 * submitting the request.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Personal2Activity_MembersInjector implements MembersInjector<Personal2Activity> {
  private final Provider<PersonalPresenter> basePresenterProvider;

  public Personal2Activity_MembersInjector(Provider<PersonalPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<Personal2Activity> create(
      Provider<PersonalPresenter> basePresenterProvider) {
    return new Personal2Activity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(Personal2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
