/*
 * Password-change contract: the presenter takes old, new and confirmation strings, and the view
 * receives a NoDataBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;

public interface EditPsdContact {

    interface Presenter extends BasePresenter<IView> {
        /**
         * All three values arrive as raw strings; this contract does not require the new and
         * confirmation values to match.
         */
        void editPsd(String oldPass, String newPass, String confirmPass);
    }

    interface IView extends BaseView {

        void setData(NoDataBean data);
    }

}
