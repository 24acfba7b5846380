/*
 * Backs Dagger's injection of DateTerminalPresenter. create() always returns the single shared
 * INSTANCE, while get() and newDateTerminalPresenter() construct a separate presenter each time.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class DateTerminalPresenter_Factory implements Factory<DateTerminalPresenter> {

    private static final DateTerminalPresenter_Factory INSTANCE = new DateTerminalPresenter_Factory();

    @Override
    public DateTerminalPresenter get() {
        return new DateTerminalPresenter();
    }

    public static DateTerminalPresenter_Factory create() {
        return INSTANCE;
    }

    public static DateTerminalPresenter newDateTerminalPresenter() {
        return new DateTerminalPresenter();
    }

}
