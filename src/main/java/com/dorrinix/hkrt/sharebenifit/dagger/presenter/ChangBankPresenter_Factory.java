/*
 * Hands ChangBankPresenter instances to Dagger. One stateless INSTANCE is shared through create(),
 * while get() and newChangBankPresenter() each build a fresh presenter through its package-private
 * constructor.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import dagger.internal.Factory;

public final class ChangBankPresenter_Factory implements Factory<ChangBankPresenter> {

    private static final ChangBankPresenter_Factory INSTANCE = new ChangBankPresenter_Factory();

    @Override
    public ChangBankPresenter get() {
        return new ChangBankPresenter();
    }

    public static ChangBankPresenter_Factory create() {
        return INSTANCE;
    }

    public static ChangBankPresenter newChangBankPresenter() {
        return new ChangBankPresenter();
    }

}
