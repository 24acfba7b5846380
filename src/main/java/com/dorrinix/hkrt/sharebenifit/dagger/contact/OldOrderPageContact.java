/*
 * Contract for a paged order list with per-order actions: order2Pay, orderShou and cancelOrder.
 * Each per-order request takes only an order id String. setCancel and setOrderShou both receive
 * NoDataBean, so the view tells those two results apart by which method is called, not by type.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;

public interface OldOrderPageContact {
    interface IView extends BaseView {
        void setOrderList(MyOrderListBean data);

        void setOrder2Pay(SubOrderBean data);

        void setCancel(NoDataBean data);

        void setOrderShou(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * The order is page, pageSize, status. OrderPageContact.orderList puts status first and
         * adds keyWord, so the two signatures are not interchangeable.
         */
        void orderList(int page, int pageSize, String status);

        void order2Pay(String orderId);

        void orderShou(String orderId);

        void cancelOrder(String orderId);
    }
}
