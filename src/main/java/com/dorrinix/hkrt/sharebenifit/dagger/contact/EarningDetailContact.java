/*
 * Contract for a paged earnings detail request answered through a single view setter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EarningDetailBean;

public interface EarningDetailContact {

    interface Presenter extends BasePresenter<IView> {
        /**
         * monthTime and keyWord are strings, paging uses pageNum and pageSize, and setIncomeDetail
         * takes one EarningDetailBean for the page.
         */
        void incomeDetail(String monthTime, String keyWord, int pageNum, int pageSize);
    }

    interface IView extends BaseView {
        void setIncomeDetail(EarningDetailBean data);
    }
}
