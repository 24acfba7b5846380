/*
 * Injects EditPsdActivity's presenter under Dagger's MembersInjector contract. Each call to
 * injectMembers pulls one presenter from the provider and passes it to the base class injection
 * helper.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditPsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPsdActivity_MembersInjector implements MembersInjector<EditPsdActivity> {
  /**
   * Provider that injectMembers queries every time it runs.
   */
  private final Provider<EditPsdPresenter> basePresenterProvider;

  public EditPsdActivity_MembersInjector(Provider<EditPsdPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EditPsdActivity> create(
      Provider<EditPsdPresenter> basePresenterProvider) {
    return new EditPsdActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EditPsdActivity instance) {
    // After this call, the onClick handler can use basePresenter.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }

}
