/*
 * Contract with two no-argument requests, myIntegral and rule, answered by setMyIntegral and
 * setRule.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MyIntegralBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

public interface MyIntegralContact {

    interface Presenter extends BasePresenter<IView> {

        void myIntegral();

        void rule();

    }

    interface IView extends BaseView {

        void setMyIntegral(MyIntegralBean data);

        /**
         * Takes XuZhiBean, the same type LoginContact and FourContact use for other text fetches.
         */
        void setRule(XuZhiBean data);

    }

}
