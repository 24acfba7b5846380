/*
 * Contract for a detail query keyed by merchant number and for a dict() load. dirDetail takes a
 * pageSize but no page number, together with a date range.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;

public interface ShareDetailContact {
    interface IView extends BaseView {
        void setDirDetail(DirDetailBean data);
        void setDict(DictBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * The order is merNo, type, pageSize, startDate, endDate.
         */
        void dirDetail(String merNo, int type, int pageSize, String startDate, String endDate);
        void dict();
    }
}
