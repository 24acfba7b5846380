/*
 * Single-load contract: loadData takes a string id, and the view's setData receives the entries as
 * a List<MyAreaBean>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;

import java.util.List;

public interface MyAreaContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData(String id);

    }

    interface IView extends BaseView {

        void setData(List<MyAreaBean> frbean);

    }

}
