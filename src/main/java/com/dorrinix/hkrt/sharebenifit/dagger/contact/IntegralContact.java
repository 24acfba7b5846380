/*
 * Goods listing contract: in_goods pages goods of one goodsType, and dict() loads a DictBean for
 * the view's setDict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoodsListBean;

public interface IntegralContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * goodsType is a string filter, and the requested page arrives as a single GoodsListBean,
         * not as a list.
         */
        void in_goods(String goodsType, int pageNum, int pageSize);

        void dict();
    }

    interface IView extends BaseView {

        void setGoods(GoodsListBean data);

        void setDict(DictBean data);

    }

}
