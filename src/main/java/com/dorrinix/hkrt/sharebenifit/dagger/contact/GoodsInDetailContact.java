/*
 * Goods detail contract without a cart method: one load by int id, delivered to the view as a
 * GoosDetailBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;

public interface GoodsInDetailContact {

    interface Presenter extends BasePresenter<IView> {


        void loadData(int id);
    }

    interface IView extends BaseView {


        void setData(GoosDetailBean frbean);
    }

}
