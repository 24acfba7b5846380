/*
 * Fetches a list of MyAreaBean entries for a type string through dataHelper.haiArea and passes the
 * whole list to setData. The reply goes through handStringResult(), and the subscription is held
 * by addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyAreaContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.MyAreaReq;

import java.util.List;

import javax.inject.Inject;

public class MyAreaPresenter extends BaseMvpPresenter<MyAreaContact.IView> implements MyAreaContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MyAreaPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(String type) {
        MyAreaReq req = new MyAreaReq(type);

        addSubscribe(dataHelper
                .haiArea(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<MyAreaBean>>(baseView) {
                    @Override
                    public void onNext(List<MyAreaBean> myAreaBeans) {
                        baseView.setData(myAreaBeans);
                    }
                })
        );
    }
}
