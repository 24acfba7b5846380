package com.dorrinix.hkrt.sharebenifit.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the basePresenter field of a BaseMvpActivity from a Provider; this works because the field
 * is protected and this class is in the same package.
 */
public final class BaseMvpActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpActivity<T>>{
  private final Provider<T> basePresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> basePresenterProvider) {
    // Each call makes a new injector that keeps the provider.
    return new BaseMvpActivity_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    // Gets one instance from the provider each time an activity is injected; whether it is new or
    // shared depends on the provider's scope.
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(BaseMvpActivity<T> instance,
      T basePresenter) {
    // This overwrites any presenter set before, and can be used without a provider.
    instance.basePresenter = basePresenter;
  }
}
