/*
 * Loads the integral summary and the rule text for the MyIntegralContact view. Each of the two
 * methods sends an empty InfoReq through the DataHelper, unwraps the reply with
 * MyRxUtils.handResult, and forwards the single bean to the matching view setter from a
 * MySubscriber registered via addSubscribe. No state is kept between calls, so they can run in any
 * order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MyIntegralBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyIntegralContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import javax.inject.Inject;

public class MyIntegralPresenter extends BaseMvpPresenter<MyIntegralContact.IView> implements MyIntegralContact.Presenter {

    /**
     * Taken from the application component during construction, so that component must be ready
     * first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    MyIntegralPresenter() {
    }

    @Override
    public void myIntegral() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.myIntegral(req)
                .compose(MyRxUtils.<MyIntegralBean>handResult())
                .subscribeWith(new MySubscriber<MyIntegralBean>(baseView, true) {
                    @Override
                    public void onNext(MyIntegralBean myIntegralBean) {
                        baseView.setMyIntegral(myIntegralBean);
                    }
                }));
    }

    @Override
    public void rule() {
        // Uses the same empty request type as myIntegral; only the DataHelper endpoint and the
        // result bean differ.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.rule(req)
                .compose(MyRxUtils.<XuZhiBean>handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        baseView.setRule(xuZhiBean);
                    }
                }));
    }
}
