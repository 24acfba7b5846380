/*
 * Goods detail contract: loadData fetches a GoosDetailBean by int id, and adCart sends a goods id
 * and is answered with an AddCartBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AddCartBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;

public interface GoodsDetailContact {

    interface Presenter extends BasePresenter<IView> {


        void loadData(int id);

        void adCart(int goodId);
    }

    interface IView extends BaseView {


        /**
         * Takes the same bean type that GoodsInDetailContact's setData receives.
         */
        void setData(GoosDetailBean data);

        void setAddCart(AddCartBean data);
    }

}
