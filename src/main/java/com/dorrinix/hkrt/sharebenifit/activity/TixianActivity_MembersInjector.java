/*
 * Dagger member injector for the withdrawal screen: each injectMembers call takes a presenter from
 * the provider and hands it to the base activity's injector, which sets basePresenter.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianActivity_MembersInjector implements MembersInjector<TixianActivity> {
    private final Provider<TixianPresenter> basePresenterProvider;

    public TixianActivity_MembersInjector(Provider<TixianPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<TixianActivity> create(
            Provider<TixianPresenter> basePresenterProvider) {
        return new TixianActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(TixianActivity instance) {
        // Must run before initData, which calls basePresenter.loadData.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
