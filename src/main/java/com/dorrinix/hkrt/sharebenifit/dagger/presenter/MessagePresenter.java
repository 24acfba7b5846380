/*
 * Loads one page of notices of a given type and hands the list to the view's setData. The request
 * is built with setters, the reply goes through handStringResult(), and the subscription is held
 * by addSubscribe. No page state is kept, so the caller tracks which page to ask for next.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoticesBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MessageContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.NoticesReq;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenter extends BaseMvpPresenter<MessageContact.IView> implements MessageContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MessagePresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(String type, int page, int pageSize) {
        // page and pageSize go out as given, and nothing here rejects zero or negative values.
        NoticesReq req = new NoticesReq();
        req.setType(type);
        req.setPage(page);
        req.setPageSize(pageSize);

        addSubscribe(dataHelper
                .notices(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<NoticesBean>>(baseView,true) {
                    @Override
                    public void onNext(List<NoticesBean> list) {
                        baseView.setData(list);
                    }
                })
        );
    }
}
