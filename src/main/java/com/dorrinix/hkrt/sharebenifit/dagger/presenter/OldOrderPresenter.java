/*
 * Fetches dictionary entries for the OldOrderContact view. dict builds a ZiReq holding a
 * one-element list of dict type names, sends it through DataHelper.MyDict, and passes the
 * resulting List of Dict to the view.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OldOrderContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OldOrderPresenter extends BaseMvpPresenter<OldOrderContact.IView> implements OldOrderContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OldOrderPresenter() {
    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        ArrayList<String> str = new ArrayList<>();
        str.add(new String("dict_order_status"));
        req.setDictTypes(str);
        // The List result is unwrapped with handStringResult, and the subscriber is built with
        // false, the same as in MyOrderPresenter.dict.
        addSubscribe(dataHelper.MyDict(req)
                .compose(MyRxUtils.<List<Dict>>handStringResult())
                .subscribeWith(new MySubscriber<List<Dict>>(baseView, false) {
                    @Override
                    public void onNext(List<Dict> candidates) {
                        baseView.setDict(candidates);
                    }
                })
        );
    }
}
