/*
 * Dagger members injector for StartActivity. It holds a provider for StartPresenter, gets a new
 * value from it on each injection, and passes that value to the base activity's injector, which
 * fills the basePresenter field.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    private final Provider<StartPresenter> basePresenterProvider;

    public StartActivity_MembersInjector(Provider<StartPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<StartActivity> create(Provider<StartPresenter> basePresenterProvider) {
        return new StartActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        // Calls get() on the provider for each injection, so whether the presenter is shared
        // depends on how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
