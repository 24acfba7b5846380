/*
 * Presenter that loads two XuZhiBean documents, one through dataHelper.ying and one through
 * dataHelper.agreement. Each method sends a newly constructed InfoReq with no fields set here and
 * runs the reply through MyRxUtils.handResult(). It then passes the bean to the matching view
 * setter and registers the subscriber with addSubscribe from BaseMvpPresenter. The two loads share
 * no state and can be called in either order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AboutContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import javax.inject.Inject;

public class AboutPresenter extends BaseMvpPresenter<AboutContact.IView> implements AboutContact.Presenter {
    /**
     * Read from the application component while the presenter is constructed, so MyApplication's
     * component must already exist before any instance is created.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();


    @Inject
    AboutPresenter() {
    }

    @Override
    public void ying() {
        InfoReq req = new InfoReq();
        // Only onNext is overridden, so failures go to MySubscriber's default onError and the view
        // gets no setYing call.
        addSubscribe(dataHelper.ying(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        baseView.setYing(xuZhiBean);
                    }
                }));
    }

    @Override
    public void agreement() {
        InfoReq req = new InfoReq();
        // Same flow as ying(), except the bean goes to setAgreement.
        addSubscribe(dataHelper.agreement(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        baseView.setAgreement(xuZhiBean);
                    }
                }));
    }


}
