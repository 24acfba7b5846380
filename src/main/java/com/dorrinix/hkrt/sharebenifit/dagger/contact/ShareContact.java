/*
 * Contract for a share query over a date range with a keyword, whose result arrives as a
 * TransBean, and for a dict() load whose result arrives as a single DictBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;

public interface ShareContact {
    interface IView extends BaseView {
        void setShare(TransBean data);
        void setDict(DictBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void share(String startDate,String endDate,String keyWord);
        void dict();
    }
}
