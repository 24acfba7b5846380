/*
 * terminalCallBack takes a terminal number and a merchant number, both as Strings, and the view's
 * only callback, setNum, receives a NoDataBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;

public interface Page3Contact {
    interface IView extends BaseView {
        void setNum(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void terminalCallBack(String terminalNo, String merNo);
    }
}
