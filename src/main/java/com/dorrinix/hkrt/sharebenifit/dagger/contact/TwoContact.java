/*
 * income takes two Strings, date and then startTime, and the view's setIncome receives an
 * EarningBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EarningBean;

public interface TwoContact {
    interface IView extends BaseView {
        void setIncome(EarningBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void income(String date,String startTime);
    }
}
