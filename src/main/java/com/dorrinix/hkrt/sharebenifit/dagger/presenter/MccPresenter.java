/*
 * Fetches one page of MccBean entries that match a search key and passes the list to setMcc. The
 * key, page and page size go into a KeyReq in that order. The reply goes through
 * handStringResult(), like the other paged lists in this package, and the subscription is held by
 * addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MccBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MccContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.KeyReq;

import java.util.List;

import javax.inject.Inject;

public class MccPresenter extends BaseMvpPresenter<MccContact.IView> implements MccContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MccPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void getMcc(String key, int page, int pageSize) {
        KeyReq req = new KeyReq(key, page, pageSize);

        addSubscribe(dataHelper
                .getMcc(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<MccBean>>(baseView, true) {
                    @Override
                    public void onNext(List<MccBean> purseBean) {
                        // Each call delivers only its own page, and no earlier results are kept in
                        // the presenter.
                        baseView.setMcc(purseBean);
                    }
                })
        );
    }
}
