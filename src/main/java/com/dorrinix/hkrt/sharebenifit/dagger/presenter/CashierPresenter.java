/*
 * Serves a checkout screen that loads the default address, changes a goods quantity and submits
 * either of two order kinds. Each request is routed through DataHelper and MyRxUtils.handResult to
 * a view callback, and the subscription is registered with addSubscribe. The two order methods
 * differ only in the DataHelper call, subOrder or subInOrder, and both send the same SubOrderReq
 * type and report to setSubOrder.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CashierContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.ModifyCartNumReq;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;

import javax.inject.Inject;

public class CashierPresenter extends BaseMvpPresenter<CashierContact.IView> implements CashierContact.Presenter{
    private DataHelper dataHelper;

    /**
     * Takes DataHelper from the application component at construction time, so that component has
     * to exist first.
     */
    @Inject
    CashierPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void defAddress() {
        // The default address arrives as an AddressListBean.ListBean and goes to setDefAddress.
        // This call passes false as MySubscriber's second argument, and the other three pass true.
        InfoReq ir = new InfoReq();
        addSubscribe(dataHelper.defAddress(ir)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean.ListBean>(baseView, false) {
                    @Override
                    public void onNext(AddressListBean.ListBean listBean) {
                        baseView.setDefAddress(listBean);
                    }
                })
        );
    }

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
    public void subOrder(SubOrderReq req) {
        addSubscribe(dataHelper.subOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubOrder(listBean);
                    }
                })
        );
    }

    /**
     * Unlike CashierInPresenter.subInOrder, this adds no onError override, so error code "30001"
     * gets only MySubscriber's own handling. The result goes to setSubOrder rather than to a
     * separate callback.
     */
    @Override
    public void subInOrder(SubOrderReq req) {
        addSubscribe(dataHelper.subInOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubOrder(listBean);
                    }
                })
        );
    }
}
