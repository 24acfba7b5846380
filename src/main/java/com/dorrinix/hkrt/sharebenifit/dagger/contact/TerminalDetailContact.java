/*
 * loadData takes a terminal id first and a merchant id second, both Strings, so swapping them
 * compiles. The view receives a MerTerminalDetailBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MerTerminalDetailBean;

public interface TerminalDetailContact {
    interface IView extends BaseView {
        void setData(MerTerminalDetailBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void loadData(String terminalId, String merId);
    }
}
