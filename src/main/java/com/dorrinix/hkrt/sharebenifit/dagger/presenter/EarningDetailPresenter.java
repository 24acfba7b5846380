/*
 * Requests income detail for a month, status and page from the shared DataHelper and hands the
 * EarningDetailBean unwrapped by MyRxUtils.handResult() to the bound view through setIncomeDetail.
 * The request's subscription is registered through addSubscribe from the base presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EarningDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EarningDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.EarningDetailReq;

import javax.inject.Inject;

public class EarningDetailPresenter extends BaseMvpPresenter<EarningDetailContact.IView> implements EarningDetailContact.Presenter {

    private DataHelper dataHelper;

    /**
     * Takes DataHelper from the static application component, so that component must exist before
     * the presenter is built.
     */
    @Inject
    EarningDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void incomeDetail(String month, String status, int pageNumber, int pageSize) {
        // The constructor takes its arguments in a different order from this method: status, page
        // number, page size, then month.
        EarningDetailReq req = new EarningDetailReq(status, pageNumber, pageSize, month);
        addSubscribe(dataHelper.incomeDetail(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<EarningDetailBean>(baseView, false) {
            @Override
            public void onNext(EarningDetailBean approveBeans) {
                baseView.setIncomeDetail(approveBeans);
            }
        }));
    }

}
