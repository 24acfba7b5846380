/*
 * Contract for loading Dict entries as a List and for a transaction query over a date range with a
 * keyword. The query result arrives as a TransBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;

import java.util.List;

public interface ProfitContact {
    interface IView extends BaseView {
        void setDict(List<Dict> data);
        void setTrans(TransBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void dict();
        void tranQuery(String startDate,String endDate,String keyWord);
    }
}
