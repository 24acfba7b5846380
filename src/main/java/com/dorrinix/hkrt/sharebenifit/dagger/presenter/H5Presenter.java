/*
 * Binds to the H5 contract's view type through the base presenter and, when built, obtains the
 * shared DataHelper from the static application component. It declares no request methods of its
 * own.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.H5Contact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;

import javax.inject.Inject;

public class H5Presenter extends BaseMvpPresenter<H5Contact.IView> implements H5Contact.Presenter {
    private DataHelper dataHelper;

    @Inject
    H5Presenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

}
