/*
 * Contract for loading a UrlBean from a source code and for submitting a MerApplyReq. The apply
 * result reaches the view as a SidBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

public interface PersonalContact {
    interface IView extends BaseView {
        void setData(UrlBean data);

        void setApply(SidBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        /**
         * isNeedOpen is a plain boolean passed alongside the source code, and nothing in this
         * interface defines what it changes.
         */
        void base(String sourceInsCode, boolean isNeedOpen);

        void apply(MerApplyReq merApplyReq);

    }
}
