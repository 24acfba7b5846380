/*
 * Moves presenter injection and attachment into the lazy init hook, so the presenter exists only
 * after the fragment's first lazy init. onDestroy detaches and drops it before the base class
 * clears the root view.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import javax.inject.Inject;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {

    @Inject
    protected T basePresenter;


    @Override
    protected void init() {
        initInject();
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
    }

    protected abstract void initInject();

    @Override
    public void onDestroy() {
        if (basePresenter != null) {
            basePresenter.detachView();
            basePresenter = null;
        }
        super.onDestroy();
    }
}
