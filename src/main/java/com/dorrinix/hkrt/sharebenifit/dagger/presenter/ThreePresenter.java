/*
 * Fetches two independent pieces of data for its view: ins() loads an InsBean for setIns and
 * shareImgs() loads a list of strings for setShareImgs. Both send an empty InfoReq through the
 * shared DataHelper and pass true to MySubscriber.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ThreeContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import java.util.List;

import javax.inject.Inject;

public class ThreePresenter extends BaseMvpPresenter<ThreeContact.IView>
        implements ThreeContact.Presenter {


    private DataHelper dataHelper=MyApplication.getAppComponent().getDataHelper();

    @Inject
    ThreePresenter() {
    }

    @Override
    public void ins() {
        InfoReq infoReq=new InfoReq();
        // Single-object response, so handResult is used and the bean goes straight to setIns.
        addSubscribe(dataHelper.ins(infoReq)
                .compose(MyRxUtils.<InsBean>handResult())
                .subscribeWith(new MySubscriber<InsBean>(baseView,true) {
                    @Override
                    public void onNext(InsBean bean) {
                        baseView.setIns(bean);
                    }
                }));
    }

    @Override
    public void shareImgs() {
        InfoReq infoReq=new InfoReq();
        // List response, so handStringResult is used; the strings are handed to the view in one
        // onNext, in the order the response holds them.
        addSubscribe(dataHelper.shareImgs(infoReq)
                .compose(MyRxUtils.<List<String>>handStringResult())
                .subscribeWith(new MySubscriber<List<String>>(baseView,true) {
                    @Override
                    public void onNext(List<String> strings) {
                        baseView.setShareImgs(strings);
                    }
                }));
    }
}
