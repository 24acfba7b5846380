/*
 * Supplies the address form's presenter. Each injectMembers call takes a value from the provider
 * and passes it to the shared BaseMvpActivity injector, which sets the basePresenter field used
 * for loading, saving and deleting.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AddAdressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAdressActivity_MembersInjector
    implements MembersInjector<AddAdressActivity> {
  private final Provider<AddAdressPresenter> basePresenterProvider;

  public AddAdressActivity_MembersInjector(Provider<AddAdressPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AddAdressActivity> create(
      Provider<AddAdressPresenter> basePresenterProvider) {
    return new AddAdressActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AddAdressActivity instance) {
    // get() runs once per injection, so whether two forms share one presenter depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
