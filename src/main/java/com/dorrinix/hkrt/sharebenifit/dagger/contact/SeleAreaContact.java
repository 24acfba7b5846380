/*
 * area takes a parent code String, and the view's setArea receives one AreaBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;

public interface SeleAreaContact {
    interface IView extends BaseView {
        void setArea(AreaBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void area(String parentCode);
    }
}
