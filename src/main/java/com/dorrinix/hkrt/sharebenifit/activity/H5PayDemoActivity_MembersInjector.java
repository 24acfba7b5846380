/*
 * Dagger members injector for H5PayDemoActivity. On each injectMembers call it asks the stored
 * provider for an H5Presenter and passes it to the base activity's injector, which assigns it as
 * the activity's basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.H5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5PayDemoActivity_MembersInjector implements MembersInjector<H5PayDemoActivity> {
  private final Provider<H5Presenter> basePresenterProvider;

  /**
   * Keeps the provider; whether get() returns a new presenter or a shared one depends on the
   * provider's binding.
   */
  public H5PayDemoActivity_MembersInjector(Provider<H5Presenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<H5PayDemoActivity> create(
      Provider<H5Presenter> basePresenterProvider) {
    return new H5PayDemoActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(H5PayDemoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
