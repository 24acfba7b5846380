/*
 * Loads the details for one shop number and adds a terminal number to a shop, and each result goes
 * to its own view callback. merInfo uses handStringResult() with a false MySubscriber flag, while
 * addTerm uses handResult() with true, so the two calls do not share the same response handling.
 * No state is kept between them, so the caller supplies the shop number to both.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MerInfoContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoReq;

import javax.inject.Inject;

public class MerInfoPresenter extends BaseMvpPresenter<MerInfoContact.IView> implements MerInfoContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MerInfoPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void merInfo(String shopNo) {
        // The shop number goes out as given, with no check for empty or null in this method.
        ShopNoReq req = new ShopNoReq(shopNo);

        addSubscribe(dataHelper
                .merInfo(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<MerInfoBean>(baseView, false) {
                    @Override
                    public void onNext(MerInfoBean basebean) {
                        baseView.setMerInfo(basebean);
                    }
                })
        );
    }

    @Override
    public void addTerm(String shopNo,String termNo) {
        SSBean bean = new SSBean(shopNo,termNo);
        // Neither number is checked here, so empty or null values reach dataHelper.addTerm as
        // given.
        addSubscribe(dataHelper
                .addTerm(bean)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView,true) {
                    @Override
                    public void onNext(EmptyBean basebean) {
                        baseView.setAddTerm(basebean);
                    }
                })
        );
    }
}
