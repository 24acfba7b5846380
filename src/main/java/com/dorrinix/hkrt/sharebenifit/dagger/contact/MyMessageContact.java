/*
 * Single-load contract: loadData takes no arguments, and its result reaches the view as a plain
 * String.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;

public interface MyMessageContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

    }

    interface IView extends BaseView {

        void setData(String frbean);

    }

}
