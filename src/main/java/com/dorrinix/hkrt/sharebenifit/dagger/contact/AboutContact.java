/*
 * Pairs a view with a presenter. The presenter has two argument-free requests, agreement() and
 * ying(), and the view has one XuZhiBean setter for each, matched by name.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

/**
 * 关于
 */
public interface AboutContact {

    interface IView extends BaseView {
        void setAgreement(XuZhiBean bean);
        void setYing(XuZhiBean bean);

    }

    interface Presenter extends BasePresenter<IView>{
        void agreement();
        void ying();

    }
}
