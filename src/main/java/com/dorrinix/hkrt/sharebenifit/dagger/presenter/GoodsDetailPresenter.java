/*
 * Loads a goods detail by id and adds a goods item to the cart. Both are asynchronous DataHelper
 * calls whose unwrapped replies go to the view's setData and setAddCart. The two calls are
 * independent, and each subscription is registered through addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AddCartBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.GoodsDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.GoodsIdReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;

import javax.inject.Inject;

public class GoodsDetailPresenter extends BaseMvpPresenter<GoodsDetailContact.IView> implements GoodsDetailContact.Presenter {

    private DataHelper dataHelper;

    /**
     * Takes DataHelper from the static application component, which must exist before
     * construction.
     */
    @Inject
    GoodsDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(int id) {
        IdReq req = new IdReq(id);
        // The detail load passes true to MySubscriber, while the cart call below passes false.
        addSubscribe(dataHelper.goodsDetail(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<GoosDetailBean>(baseView, true) {
            @Override
            public void onNext(GoosDetailBean approveBeans) {
                baseView.setData(approveBeans);
            }
        }));
    }

    @Override
    public void adCart(int goodsId) {
        // Uses GoodsIdReq rather than the IdReq of loadData, though both are built from an int id.
        GoodsIdReq goodsIdReq = new GoodsIdReq(goodsId);
        addSubscribe(dataHelper.addCart(goodsIdReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<AddCartBean>(baseView, false) {
            @Override
            public void onNext(AddCartBean goosDetailBean) {
                baseView.setAddCart(goosDetailBean);
            }
        }));
    }
}
