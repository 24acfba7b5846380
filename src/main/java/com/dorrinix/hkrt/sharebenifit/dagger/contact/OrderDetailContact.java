/*
 * Contract for a single order's detail screen with pay and cancel actions. Every request takes one
 * order id String. detail and inDetail share the same signature, and IView has only one
 * OrderDetailBean callback, setDetail.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.OrderDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;

public interface OrderDetailContact {
    interface IView extends BaseView {
        void setDetail(OrderDetailBean data);

        void setOrder2Pay(SubOrderBean data);

        void setCancel(NoDataBean data);
    }

    interface Presenter extends BasePresenter<IView> {
        void detail(String orderId);

        void inDetail(String orderId);

        void order2Pay(String orderId);

        void cancel(String orderId);
    }
}
