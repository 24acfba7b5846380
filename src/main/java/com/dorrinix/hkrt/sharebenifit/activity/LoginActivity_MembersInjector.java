/*
 * Injects LoginActivity's presenter: create wraps a LoginPresenter provider, and injectMembers
 * takes a presenter from that provider and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> basePresenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> basePresenterProvider) {
        return new LoginActivity_MembersInjector(basePresenterProvider);
    }


    @Override
    public void injectMembers(LoginActivity instance) {
        // The provider is called once for each injection; whether that yields a new presenter
        // depends on the provider's scope.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }

}
