/*
 * Contract for a terminal's detail and its activities: terminal details, a list of usable
 * activities, and a request to change the activity. Presenter is declared before IView, which Java
 * allows for nested interfaces. The view has two callbacks that take the same List of
 * TerminalCanUseActivityBean, setCanUseActivity and showChangeList, so they differ only by method.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalCanUseActivityBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalQueryDetailBean;

import java.util.List;

public interface TerminalQueryDetailContact {
    interface Presenter extends BasePresenter<IView> {
        void terminalDetail(String terminalNo);

        void getCanUserList(String terminalNo);

        /**
         * activityId is a boxed Integer, so a caller can pass null here, which an int parameter
         * would not allow.
         */
        void changeActivity(String terminalNo, Integer activityId);
    }

    interface IView extends BaseView {
        void setView(List<TerminalQueryDetailBean> data);

        void setCanUseActivity(List<TerminalCanUseActivityBean> data);

        void showChangeList(List<TerminalCanUseActivityBean> data);

        /**
         * Receives the changeActivity result as a NoDataBean.
         */
        void showChangeResult(NoDataBean data);
    }

}
