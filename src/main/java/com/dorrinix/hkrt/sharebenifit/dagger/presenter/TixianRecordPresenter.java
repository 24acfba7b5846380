/*
 * Fetches a paged, date-filtered record list and a single detail entry through DataHelper and
 * pushes each result to the bound view. Each method builds a request object, runs the call through
 * MyRxUtils.handResult(), subscribes with a MySubscriber tied to baseView, and registers the
 * subscription with addSubscribe from BaseMvpPresenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TixianRecordContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;
import com.dorrinix.hkrt.sharebenifit.req.TixianRecordReq;

import javax.inject.Inject;

public class TixianRecordPresenter extends BaseMvpPresenter<TixianRecordContact.IView> implements TixianRecordContact.Presenter {

    /**
     * Looked up from the application component when the presenter is constructed rather than
     * injected, so that component must already exist when Dagger builds this presenter.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TixianRecordPresenter() {
    }

    @Override
    public void tiXianRecord(int page, int pageSize, String queryDate) {
        TixianRecordReq req = new TixianRecordReq();
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setQueryDate(queryDate);
        addSubscribe(dataHelper.tixianRecord(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<TixianRecordBean>(baseView, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base subscriber's own error handling so the view can also
                        // react to a failed list load; the detail request below has no such hook.
                        baseView.setOnError();
                    }

                    @Override
                    public void onNext(TixianRecordBean tixianRecordBean) {
                        baseView.setRecord(tixianRecordBean);
                    }
                }));
    }

    @Override
    public void tiXianDetail(int id) {
        IdReq req = new IdReq(id);
        req.setId(id);
        addSubscribe(dataHelper.tiXianDetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<TixianDetailBean>(baseView, false) {
                    @Override
                    public void onNext(TixianDetailBean tixianDetailBean) {
                        baseView.setTixianDetail(tixianDetailBean);
                    }
                }));
    }
}
