/*
 * Dagger members injector for MerSearchActivity. Each injectMembers call takes a presenter from
 * the stored provider and passes it to BaseMvpActivity_MembersInjector, which sets the activity's
 * basePresenter field.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerSearchActivity_MembersInjector implements MembersInjector<MerSearchActivity> {
  private final Provider<MSearchPresenter> basePresenterProvider;

  public MerSearchActivity_MembersInjector(Provider<MSearchPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MerSearchActivity> create(
      Provider<MSearchPresenter> basePresenterProvider) {
    return new MerSearchActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MerSearchActivity instance) {
    // Runs once per injection, so it must complete before any code in the activity reads
    // basePresenter.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
