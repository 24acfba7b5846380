/*
 * Drives the shopping-cart screen: it loads a page of cart data, changes a goods quantity and
 * deletes goods. Each method builds a request object, sends it through DataHelper, unwraps the
 * reply with MyRxUtils.handResult and passes the result to a matching view callback. Every
 * subscription is registered with addSubscribe from the base presenter. The page load passes false
 * as MySubscriber's second argument, and the two changes pass true.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CartContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIds;
import com.dorrinix.hkrt.sharebenifit.req.ModifyCartNumReq;
import com.dorrinix.hkrt.sharebenifit.req.PageSizeReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class CartPresenter extends BaseMvpPresenter<CartContact.IView> implements CartContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    CartPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    /**
     * pageNo and pageSize go into PageSizeReq unchanged, and the presenter checks neither value.
     */
    @Override
    public void cartData(int pageNo, int pageSize) {
        PageSizeReq pageSizeReq = new PageSizeReq(pageNo, pageSize);

        addSubscribe(dataHelper.cartData(pageSizeReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CartDataBean>(baseView, false) {
                    @Override
                    public void onNext(CartDataBean cartDataBean) {
                        baseView.setCartData(cartDataBean);
                    }
                }));
    }

    /**
     * The updated line comes back as a CartDataBean.ListBean, a nested type of CartDataBean, and
     * is handed to setModify.
     */
    @Override
    public void modify(int goodsId, int num, int type) {
        ModifyCartNumReq modifyCartNumReq = new ModifyCartNumReq(goodsId, num, type);

        addSubscribe(dataHelper.modify(modifyCartNumReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<CartDataBean.ListBean>(baseView, true) {
                    @Override
                    public void onNext(CartDataBean.ListBean listBean) {
                        baseView.setModify(listBean);
                    }
                }));
    }

    @Override
    public void cartDelete(ArrayList<Integer> ids) {
        // Copies the ids one by one into a fresh list, so the request does not hold the caller's
        // list. An empty list still sends a delete request, and a null list throws at ids.size()
        // before any request is made.
        ArrayList<Integer> goodsIds = new ArrayList<>();
        GoodsIds deleteGoodsIds = new GoodsIds();
        for (int i = 0; i < ids.size(); i++) {
            goodsIds.add(ids.get(i));
        }
        deleteGoodsIds.setGoodsIds(goodsIds);

        addSubscribe(dataHelper.cartDelete(deleteGoodsIds)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setDelete(noDataBean);
                    }
                }));
    }
}
