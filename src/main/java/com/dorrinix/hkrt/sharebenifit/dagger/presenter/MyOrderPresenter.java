/*
 * Serves the MyOrderContact view with two server calls: one fetches a status list and sends no
 * request body, the other deletes an application by its integer id. Both build a MySubscriber with
 * false as its second argument, register it through addSubscribe, and hand the unwrapped result
 * straight to the view.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.StatusBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyOrderContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;

import java.util.List;

import javax.inject.Inject;

public class MyOrderPresenter extends BaseMvpPresenter<MyOrderContact.IView> implements MyOrderContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    MyOrderPresenter() {
    }

    @Override
    public void dict() {
        // status takes no request; its List result goes through handStringResult, as the other
        // list calls in these presenters do.
        addSubscribe(dataHelper.status()
                .compose(MyRxUtils.<List<StatusBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<StatusBean>>(baseView, false) {
                    @Override
                    public void onNext(List<StatusBean> candidates) {
                        baseView.setDict(candidates);
                    }
                }));
    }

    @Override
    public void delApply(int key) {
        // The int id is wrapped by the ApplyIdReq constructor, and the view gets no data back
        // beyond the EmptyBean.
        ApplyIdReq req = new ApplyIdReq(key);
        addSubscribe(dataHelper.delApply(req)
                .compose(MyRxUtils.<EmptyBean>handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, false) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        baseView.setApply(emptyBean);
                    }
                }));
    }
}
