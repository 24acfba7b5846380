/*
 * Presenter for a merchant list screen. orderList fetches one page of MerListBean entries and
 * delApply removes an application by its numeric id, and each result goes to its own view
 * callback. The list request uses handStringResult() while the delete uses handResult(), and both
 * subscriptions are registered with addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MSearchContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.MerListReq;

import java.util.List;

import javax.inject.Inject;

public class MSearchPresenter extends BaseMvpPresenter<MSearchContact.IView> implements MSearchContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MSearchPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void orderList(String name, int page, int pageSize,String type) {
        // Arguments go into the constructor in the order name, page, pageSize, type. Swapping the
        // two ints would still compile but would request a different page, and no bounds are
        // checked here.
        MerListReq req = new MerListReq(name, page, pageSize,type);

        addSubscribe(dataHelper
                .merList(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<MerListBean>>(baseView, true) {
                    @Override
                    public void onNext(List<MerListBean> purseBean) {
                        // The presenter keeps no earlier pages, so any merging of pages is left to
                        // the view.
                        baseView.setOrderList(purseBean);
                    }
                })
        );
    }

    @Override
    public void delApply(int applyId) {
        // The id goes out as given; zero or negative values are not rejected here.
        ApplyIdReq req = new ApplyIdReq(applyId);

        addSubscribe(dataHelper
                .delApply(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView,false) {
                    @Override
                    public void onNext(EmptyBean basebean) {
                        baseView.setApply(basebean);
                    }
                })
        );
    }
}
