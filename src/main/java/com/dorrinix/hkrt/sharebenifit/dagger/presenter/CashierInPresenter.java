/*
 * Backs a checkout screen: it loads the default address, changes a goods quantity, fetches an
 * RsaBean and submits an order. Each call sends a request through DataHelper, unwraps it with
 * MyRxUtils.handResult and hands the payload to a view callback. The calls are independent,
 * nothing here orders them, and the presenter keeps no state beyond the DataHelper taken from the
 * application component. Order submission is the only call that overrides error handling, adding a
 * password-error callback for one server code.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.ApiException;
import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CartDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CashierInContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.ModifyCartNumReq;
import com.dorrinix.hkrt.sharebenifit.req.SubOrderReq;

import javax.inject.Inject;

public class CashierInPresenter extends BaseMvpPresenter<CashierInContact.IView> implements CashierInContact.Presenter{
    private DataHelper dataHelper;

    /**
     * Fetches DataHelper from MyApplication's component immediately, so the component must be
     * ready before construction.
     */
    @Inject
    CashierInPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }
    @Override
    public void defAddress() {
        // Sends an InfoReq built with no arguments, and the default address reply goes to
        // setDefAddress.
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
    public void getRsa() {
        InfoReq ir = new InfoReq();
        // Uses the same no-argument InfoReq pattern, and onNext gives the RsaBean to setRsa.
        addSubscribe(dataHelper.getRsa(ir)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, true) {
                    @Override
                    public void onNext(RsaBean cartDataBean) {
                        try {
                            baseView.setRsa(cartDataBean);
                        }catch (Exception e){
                        }
                    }
                })
        );
    }

    @Override
    public void subInOrder(SubOrderReq req) {
        addSubscribe(dataHelper.subInOrder(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean listBean) {
                        baseView.setSubInOrder(listBean);
                    }
                    // super.onError runs first, so MySubscriber's own handling happens before
                    // anything else. After that, an ApiException with code "30001" also triggers
                    // setPwdErr, while any other code or exception type gets only the base
                    // handling. The code is switched on as a String, so a null code would throw
                    // NullPointerException here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof ApiException){
                            ApiException apiException = (ApiException) t;
                            switch (apiException.getCode()) {
                                case "30001":
                                    baseView.setPwdErr();
                                    break;
                            }
                        }
                    }
                })
        );
    }
}
