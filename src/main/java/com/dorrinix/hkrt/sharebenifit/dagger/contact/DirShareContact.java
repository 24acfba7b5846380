/*
 * Has the same presenter signatures as DirProfitContact, bound to its own IView through
 * BasePresenter<IView>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;

public interface DirShareContact {

    interface Presenter extends BasePresenter<IView> {
        void loadData(String startDate, String endDate, String merName, String status, int pageNum, int pageSize);

        void dict();
    }

    interface IView extends BaseView {
        void setData(TranDirQueryBean data);

        /**
         * Receives a DictBean wrapper, not a List<Dict>, so a view written for DirProfitContact
         * cannot implement this method unchanged.
         */
        void setDict(DictBean data);
    }

}
