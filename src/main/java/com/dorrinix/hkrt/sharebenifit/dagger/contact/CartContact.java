/*
 * Contract for a shopping cart. The presenter can page through cart data, change one item's
 * quantity, or delete items by id, and the view has a callback for each outcome.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;

import java.util.ArrayList;

public interface CartContact {
    interface IView extends BaseView {
        void setCartData(CartDataBean bean);
        void setModify(CartDataBean.ListBean bean);
        void setDelete(NoDataBean bean);

    }
    interface Presenter extends BasePresenter<IView> {
        void cartData(int page, int pageSize);
        void modify( int cartId, int type, int productNum);
        /**
         * Takes an ArrayList of cart ids, so one call covers several items. The view hears back
         * through setDelete with a NoDataBean.
         */
        void cartDelete( ArrayList<Integer> cartIds);


    }
}
