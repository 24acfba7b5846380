/*
 * Dagger member injector for OldOrderActivity. It keeps a Provider of OldOrderPresenter and, on
 * injectMembers, passes a presenter from it to the base class's basePresenter injection.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.OldOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldOrderActivity_MembersInjector implements MembersInjector<OldOrderActivity> {
  private final Provider<OldOrderPresenter> basePresenterProvider;

  public OldOrderActivity_MembersInjector(Provider<OldOrderPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OldOrderActivity> create(
      Provider<OldOrderPresenter> basePresenterProvider) {
    return new OldOrderActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OldOrderActivity instance) {
    // Injection goes through the BaseMvpActivity helper because the basePresenter field is
    // inherited from the base class.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
