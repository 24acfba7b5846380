/*
 * Presenter for the MyMessageContact view, built by Dagger through its no-argument injected
 * constructor.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyMessageContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;

import javax.inject.Inject;

public class MyMessagePresenter extends BaseMvpPresenter<MyMessageContact.IView> implements MyMessageContact.Presenter {

    /**
     * Resolved from the application component while the presenter is being constructed.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    MyMessagePresenter() {
    }

    @Override
    public void loadData() {

    }
}
