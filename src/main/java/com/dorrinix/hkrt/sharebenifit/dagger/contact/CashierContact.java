/*
 * Contract for a checkout screen. The presenter fetches the default address and submits orders
 * through two calls, subOrder and subInOrder. Both take a SubOrderReq and both answer with a
 * SubOrderBean. It also changes a cart item's quantity with the same arguments as
 * CartContact.modify.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;

public interface CashierContact {
    interface IView extends BaseView {
        void setDefAddress(AddressListBean.ListBean bean);
        void setSubOrder(SubOrderBean bean);
        /**
         * Uses the same SubOrderBean type as setSubOrder, so the view can tell the two order paths
         * apart only by which callback fires.
         */
        void setSubInOrder(SubOrderBean bean);
        void setModify(CartDataBean.ListBean bean);

    }
    interface Presenter extends BasePresenter<IView> {
        void defAddress();
        void subOrder(SubOrderReq req);
        void subInOrder(SubOrderReq req);
        void modify( int cartId, int type, int productNum);

    }
}
