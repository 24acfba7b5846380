/*
 * Presenter bound to the statistical view that takes the shared DataHelper, but its loadData body
 * is empty, so calling it sends no request and calls nothing on the view.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.StatisticalContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;

import javax.inject.Inject;

public class StatisticalPresenter extends BaseMvpPresenter<StatisticalContact.IView> implements StatisticalContact.Presenter {


    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();


    @Inject
    StatisticalPresenter() {
    }



    @Override
    public void loadData() {


    }
}
