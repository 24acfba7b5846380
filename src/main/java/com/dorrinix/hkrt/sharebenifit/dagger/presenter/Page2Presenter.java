/*
 * Loads one page of records filtered by merchant, time range, type, sn, status and order number,
 * and passes the decoded list to the view's setHuoBo. The nine parameters are copied into
 * HuaboRecordReq in the order they arrive, and paging is set entirely by the caller's pageNo and
 * pageSize.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.HuoBoRecordBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page2Contact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.HuaboRecordReq;

import java.util.List;

import javax.inject.Inject;

public class Page2Presenter extends BaseMvpPresenter<Page2Contact.IView> implements Page2Contact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    Page2Presenter() {
    }

    @Override
    public void huaBoRecord(String merId, String startTime, String endTime, int pageNo, int pageSize, String type, String sn, String status, String orderNo) {
        HuaboRecordReq req = new HuaboRecordReq(merId, startTime, endTime, pageNo, pageSize, type, sn, status,orderNo);

        // No filter is dropped or defaulted here. Null or empty strings go into the request as
        // given, and the result is decoded as a List through handStringResult.
        addSubscribe(dataHelper.huaboRecord(req).compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<HuoBoRecordBean>>(baseView, true) {
                    @Override
                    public void onNext(List<HuoBoRecordBean> s) {
                        baseView.setHuoBo(s);
                    }
                }));

    }
}
