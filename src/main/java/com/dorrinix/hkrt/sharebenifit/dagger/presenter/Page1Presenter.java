/*
 * Fetches one count for a merchant over a time range: QueryNum builds a QueryNumReq, calls
 * queryNum through handStringResult and hands the resulting String to the view's setNum.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page1Contact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.QueryNumReq;

import javax.inject.Inject;

public class Page1Presenter extends BaseMvpPresenter<Page1Contact.IView> implements Page1Contact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    Page1Presenter() {
    }

    @Override
    public void QueryNum(String merId, String startTime, String endTime) {
        QueryNumReq req = new QueryNumReq(merId, endTime, startTime);

        // The count reaches the view as the raw String and is never parsed here, so empty or
        // non-numeric values pass through unchanged.
        addSubscribe(dataHelper.queryNum(req).compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<String>(baseView, true) {
                    @Override
                    public void onNext(String s) {
                        baseView.setNum(s);
                    }
                }));

    }
}
