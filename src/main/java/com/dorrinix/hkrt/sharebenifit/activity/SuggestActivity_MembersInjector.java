/*
 * Dagger members injector for SuggestActivity. It holds a StartPresenter-style provider of
 * SuggestPresenter, takes a value from it on each injection, and passes it to the base activity's
 * injector, which assigns the basePresenter field used by onClick.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SuggestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestActivity_MembersInjector implements MembersInjector<SuggestActivity> {
    private final Provider<SuggestPresenter> basePresenterProvider;

    public SuggestActivity_MembersInjector(Provider<SuggestPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<SuggestActivity> create(Provider<SuggestPresenter> basePresenterProvider) {
        return new SuggestActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(SuggestActivity instance) {
        // A value is taken from the provider on every call, so whether the presenter is shared
        // depends on the provider's scope.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
