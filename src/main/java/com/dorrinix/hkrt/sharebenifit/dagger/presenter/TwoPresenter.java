/*
 * Requests earnings for a date range through DataHelper and hands the result to the bound view's
 * setIncome. income builds an EarningReq, runs the call through MyRxUtils.handResult(), and
 * registers the MySubscriber subscription with addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EarningBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TwoContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.EarningReq;

import javax.inject.Inject;

public class TwoPresenter extends BaseMvpPresenter<TwoContact.IView> implements TwoContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TwoPresenter() {
    }

    @Override
    public void income(String startDate, String endDate) {
        // endDate is passed before startDate, the reverse of income's own parameter order.
        EarningReq req = new EarningReq(endDate, startDate);
        addSubscribe(dataHelper.income(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EarningBean>(baseView, true) {
                    @Override
                    public void onNext(EarningBean earningBean) {
                        baseView.setIncome(earningBean);
                    }
                }));
    }
}
