/*
 * Dagger members injector for MCCActivity. Each injectMembers call takes an MccPresenter from the
 * held provider and sets it as the activity's basePresenter through the base-activity injector.
 * The static create method simply wraps the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MccPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MCCActivity_MembersInjector implements MembersInjector<MCCActivity> {
  private final Provider<MccPresenter> basePresenterProvider;

  public MCCActivity_MembersInjector(Provider<MccPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MCCActivity> create(Provider<MccPresenter> basePresenterProvider) {
    return new MCCActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MCCActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
