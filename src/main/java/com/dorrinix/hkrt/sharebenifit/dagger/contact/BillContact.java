/*
 * Contract for a paged integral bill list filtered by begin and end strings and a type. It also
 * has a dict() lookup, and results arrive through setBill and setDict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.IntegralBillBean;

public interface BillContact {
    interface IView extends BaseView {
    void setBill(IntegralBillBean bill);
    void setDict(DictBean bean);

    }
    interface Presenter extends BasePresenter<IView> {
        void bill(String begin,String end,int page,int  pageSize,String type);
        void dict();

    }
}
