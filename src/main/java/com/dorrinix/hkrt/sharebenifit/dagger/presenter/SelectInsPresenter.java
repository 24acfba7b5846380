/*
 * Searches merchant records page by page and runs two related operations on a chosen merchant,
 * with results sent to the view. Each method builds its request bean and calls the shared
 * DataHelper. The search uses handStringResult and the two operations use handResult. All three
 * register through addSubscribe. The search also tells the view when it fails, so a paged list can
 * react to a page that did not load.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SelectInsContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.HuaBoReq;
import com.dorrinix.hkrt.sharebenifit.req.HuaInReq;
import com.dorrinix.hkrt.sharebenifit.req.QueInsReq;

import java.util.List;

import javax.inject.Inject;

public class SelectInsPresenter extends BaseMvpPresenter<SelectInsContact.IView> implements SelectInsContact.Presenter {

    /**
     * Resolved once from the application component at construction and shared by all three
     * requests.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    SelectInsPresenter() {

    }

    @Override
    public void queIns(int id, String merchantName, String businessLicense, int pageNum, int pageSize) {
        // The QueInsReq constructor takes id in fourth place, after pageNum, so its argument order
        // differs from this method's parameters.
        QueInsReq req = new QueInsReq(merchantName, businessLicense, pageNum, id, pageSize);
        addSubscribe(dataHelper.queIns(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<QueInsBean>>(baseView, true) {
                    // super.onError runs first to keep MySubscriber's usual error handling;
                    // setOnError then informs the view separately, because onNext will not run for
                    // this page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        baseView.setOnError();
                    }


                    @Override
                    public void onNext(List<QueInsBean> queInsBeans) {
                        baseView.setQueIns(queInsBeans);
                    }

                }));

    }

    @Override
    public void huaBo(int merchantId, String location) {
        // HuaBoReq carries the merchant id and location exactly as the caller passed them.
        HuaBoReq req = new HuaBoReq(merchantId, location);
        addSubscribe(dataHelper.huabo(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {


                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.sethuaBo(bean);
                    }

                }));

    }

    @Override
    public void huaBoIn(int masterMerchantId, String location, String relationCode) {
        // HuaInReq takes relationCode first, then the master merchant id and location.
        HuaInReq req = new HuaInReq(relationCode, masterMerchantId, location);
        addSubscribe(dataHelper.huaboIn(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {


                    @Override
                    public void onNext(NoDataBean bean) {
                        // Both huaBo and huaBoIn report through sethuaBo with a NoDataBean, so the
                        // view cannot tell from the callback alone which operation finished.
                        baseView.sethuaBo(bean);
                    }

                }));

    }
}
