/*
 * Contract for a paged search over QueInsBean entries and for two huaBo requests. The search
 * reports a List to setQueIns or reports failure through setOnError, which takes no argument, so
 * the view gets no error detail.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;

import java.util.List;

public interface SelectInsContact {
    interface IView extends BaseView {
        void setQueIns(List<QueInsBean> data);
        /** The queIns request failed. */
        void setOnError();
        void sethuaBo(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * flag and the paging values are ints. The keyword and insName Strings sit next to each
         * other, so swapping them compiles.
         */
        void queIns(int flag, String keyword, String insName, int page, int pageSize);
        void huaBo(int merId,String insCode);
        /**
         * Same as huaBo but with an added partnerName String. IView's sethuaBo is the only
         * callback whose name matches either request.
         */
        void huaBoIn(int merId,String insCode,String partnerName);
    }
}
