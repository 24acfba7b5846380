/*
 * Supplies EditInsInfoActivity with its presenter through Dagger's MembersInjector contract. Each
 * injectMembers call takes a fresh value from the provider and hands it to the base activity's
 * basePresenter injection.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditInsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInsInfoActivity_MembersInjector implements MembersInjector<EditInsInfoActivity> {
  /**
   * Source of the presenter. get() is called again on each injection.
   */
  private final Provider<EditInsInfoPresenter> basePresenterProvider;

  public EditInsInfoActivity_MembersInjector(Provider<EditInsInfoPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EditInsInfoActivity> create(
      Provider<EditInsInfoPresenter> basePresenterProvider) {
    return new EditInsInfoActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EditInsInfoActivity instance) {
    // Sets the basePresenter field that the activity later uses in initData.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }

}
