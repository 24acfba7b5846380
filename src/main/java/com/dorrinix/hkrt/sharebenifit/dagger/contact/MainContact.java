/*
 * Main screen contract: a no-argument load whose result reaches the view as a plain String, an up
 * request answered with UpGradeBean, and Ali token and code requests.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;

public interface MainContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

        void up();

        void aliToken();

        /**
         * The code is a string supplied by the caller, and its answer comes back to setAliCode as
         * an AliCodeBean.
         */
        void aliCode(String code);

    }

    interface IView extends BaseView {

        void setData(String data);

        void setUp(UpGradeBean data);

        void setAliToken(AliTokenBean data);

        void setAliCode(AliCodeBean data);
    }

}
