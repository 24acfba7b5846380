/*
 * Contract for loading the address list. loadData() takes no arguments, and the view receives
 * either the whole AddressListBean through setList or an argument-free setOnError.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;

public interface AdressListContact {
    interface IView extends BaseView {
        void setList(AddressListBean list);

        /** The list request failed. */
        void setOnError();
    }
    interface Presenter extends BasePresenter<IView> {
        void loadData();
    }
}
