/*
 * Fills BaseMvpFragment's protected presenter field from a Provider: create wraps the provider,
 * and injectMembers fetches one instance per call and passes it to injectBasePresenter, which
 * assigns the field directly. Whether instances are shared depends on the provider's binding.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragment<T>>{
  private final Provider<T> basePresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> basePresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(BaseMvpFragment<T> instance,
      T basePresenter) {
    instance.basePresenter = basePresenter;
  }
}
