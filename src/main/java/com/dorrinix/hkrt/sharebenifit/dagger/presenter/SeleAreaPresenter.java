/*
 * Fetches area data for an area code and passes the returned AreaBean to the view. The request
 * goes through the shared DataHelper with the handResult transformer, and addSubscribe registers
 * the subscription. A failed call never reaches setArea.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SeleAreaContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AreaReq;

import javax.inject.Inject;

public class SeleAreaPresenter extends BaseMvpPresenter<SeleAreaContact.IView> implements SeleAreaContact.Presenter {
    /**
     * Resolved from the application component when the presenter is constructed.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    SeleAreaPresenter() {

    }

    @Override
    public void area(String areaCode) {
        // The caller's code is sent unchanged in AreaReq, so the same method can be called again
        // with a chosen code to load the next level.
        AreaReq req = new AreaReq(areaCode);
        addSubscribe(dataHelper.area(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AreaBean>(baseView, false) {
                    @Override
                    public void onNext(AreaBean areaBean) {
                        baseView.setArea(areaBean);
                    }

                }));
    }
}
