/*
 * loadData takes no arguments, and the view receives the result as a plain String through setData.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;

public interface StatisticalContact {
    interface IView extends BaseView {
        void setData(String data);
    }

    interface Presenter extends BasePresenter<IView> {

        void loadData();
    }
}
