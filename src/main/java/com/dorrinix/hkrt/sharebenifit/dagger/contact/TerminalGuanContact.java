/*
 * terminalGuan takes no arguments, and the view's setTerminal receives a TerminalManagerBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalManagerBean;

public interface TerminalGuanContact {
    interface IView extends BaseView {
        void setTerminal(TerminalManagerBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void terminalGuan();
    }
}
