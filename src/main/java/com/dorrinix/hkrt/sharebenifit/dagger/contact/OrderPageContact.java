/*
 * Contract for an order list screen with pay, orderShou and cancel actions plus an apply deletion.
 * The per-order requests take String order ids, while delApply takes an int id. The list arrives
 * as a plain List of MerListBean, not a wrapper bean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;

import java.util.List;

public interface OrderPageContact {
    interface IView extends BaseView {
        void setApply(EmptyBean data);

        void setOrderList(List<MerListBean> data);

        void setOrder2Pay(SubOrderBean data);

        void setCancel(NoDataBean data);

        void setOrderShou(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void delApply(int id);

        /**
         * The order is status, page, pageSize, keyWord. Two Strings sit at the ends, so
         * transposing status and keyWord compiles without error.
         */
        void orderList(String status, int page, int pageSize, String keyWord);

        void order2Pay(String orderId);

        void orderShou(String orderId);

        void cancelOrder(String orderId);
    }
}
