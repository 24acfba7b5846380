/*
 * Supplies a DateTerminalActivity with its presenter. injectMembers asks the provider for a
 * DateTerminalPresenter and gives it to the base-activity injector, which sets the instance's
 * basePresenter. create is a static shortcut for the constructor.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity_MembersInjector;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DateTerminalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTerminalActivity_MembersInjector implements MembersInjector<DateTerminalActivity> {
    private final Provider<DateTerminalPresenter> basePresenterProvider;

    public DateTerminalActivity_MembersInjector(Provider<DateTerminalPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<DateTerminalActivity> create(Provider<DateTerminalPresenter> basePresenterProvider) {
        return new DateTerminalActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(DateTerminalActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, this.basePresenterProvider.get());
    }
}
