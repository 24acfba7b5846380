/*
 * Contract with two argument-free requests, agreement and ying. Both view callbacks take a
 * XuZhiBean, so the view can tell the results apart only by which setter is invoked.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

public interface StartContact {
    interface IView extends BaseView {
        void setAgreement(XuZhiBean data);

        void setYing(XuZhiBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void agreement();

        void ying();
    }
}
