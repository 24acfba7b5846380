/*
 * Contract for a paged sub-terminal query and for a dict() load. Query results go to setTer and
 * failures go to the argument-free setOnError. The dictionary arrives as a List of Dict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalSubBean;

import java.util.List;

public interface TerminlSubContact {
    interface IView extends BaseView {
        void setTer(TerminalSubBean data);
        /** The terminalSub request failed. */
        void setOnError();
        void setDict(List<Dict> data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * The order is startDate, endDate, page, pageSize, merNo, sn, with Strings on both sides
         * of the two ints.
         */
        void terminalSub(String startDate, String endDate, int page, int pageSize, String merNo, String sn);
        void dict();
    }
}
