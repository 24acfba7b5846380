/*
 * Checkout contract with a single order path, subInOrder. getRsa() delivers an RsaBean to setRsa,
 * and setPwdErr is a callback that carries no data.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;

public interface CashierInContact {
    interface IView extends BaseView {
        void setDefAddress(AddressListBean.ListBean bean);
        void setSubInOrder(SubOrderBean bean);

        /**
         * Declared to throw a checked Exception, so any presenter calling it must catch that
         * exception or declare it.
         */
        void setRsa(RsaBean rsaBean) throws Exception;
        void setPwdErr();

        void setModify(CartDataBean.ListBean bean);

    }
    interface Presenter extends BasePresenter<IView> {
        void defAddress();
        void subInOrder(SubOrderReq req);
        void getRsa();

        void modify( int cartId, int type, int productNum);

    }
}
