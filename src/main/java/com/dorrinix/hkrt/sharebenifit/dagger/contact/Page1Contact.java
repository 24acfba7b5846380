/*
 * QueryNum takes three date Strings: a start, an end and a single date. The view receives the
 * result through setNum as a plain String rather than a bean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;

public interface Page1Contact {
    interface IView extends BaseView {
        void setNum(String data);
    }

    interface Presenter extends BasePresenter<IView> {
        void QueryNum(String startDate, String endDate, String date);
    }
}
