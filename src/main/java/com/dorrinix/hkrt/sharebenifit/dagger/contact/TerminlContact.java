/*
 * Contract for a terminal query over three date Strings and for a dict() load. The query result
 * arrives as a TerminlBean, and the dictionary arrives as a List of Dict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminlBean;

import java.util.List;

public interface TerminlContact {
    interface IView extends BaseView {
        void setTerminal(TerminlBean data);

        void setDict(List<Dict> data);
    }

    interface Presenter extends BasePresenter<IView> {

        void terminal(String startDate, String endDate, String date);

        void dict();
    }
}
