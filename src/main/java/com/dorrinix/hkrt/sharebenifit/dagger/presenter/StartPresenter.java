/*
 * Fetches two XuZhiBean documents with an empty InfoReq and routes them to separate view
 * callbacks, setYing and setAgreement. Both go through the shared DataHelper with handResult and
 * are registered through addSubscribe. The two methods are independent, so they can be called in
 * either order or both at once.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.StartContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import javax.inject.Inject;

public class StartPresenter extends BaseMvpPresenter<StartContact.IView> implements StartContact.Presenter {

    /**
     * Resolved from the application component at construction.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    StartPresenter() {

    }

    @Override
    public void ying() {
        // A new, empty InfoReq is sent because the request needs no parameters.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.ying(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {

                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setYing(bean);
                    }
                }));
    }

    @Override
    public void agreement() {
        // Same request shape as ying(), but a different DataHelper endpoint and view callback.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.agreement(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {

                    @Override
                    public void onNext(XuZhiBean bean) {
                        baseView.setAgreement(bean);
                    }

                }));
    }
}
