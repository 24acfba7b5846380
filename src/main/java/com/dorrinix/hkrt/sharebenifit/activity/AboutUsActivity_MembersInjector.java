/*
 * Supplies the About Us screen's presenter. Each injectMembers call takes a value from the
 * provider and passes it to the shared BaseMvpActivity injector, which sets the basePresenter
 * field that the activity's click handlers call.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutPresenter> basePresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutPresenter> basePresenterProvider) {
    return new AboutUsActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // get() runs once per injection, so whether activities share one presenter depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
