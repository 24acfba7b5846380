/*
 * Sends one batch terminal callback request. terminalCallBack packs the ids string and type into a
 * TerminalCallBackBatchReq, posts it through handResult and reports the NoDataBean to the view's
 * setNum.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page3Contact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TerminalCallBackBatchReq;

import javax.inject.Inject;

public class Page3Presenter extends BaseMvpPresenter<Page3Contact.IView> implements Page3Contact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    Page3Presenter() {
    }

    @Override
    public void terminalCallBack(String ids, String type) {
        // The request constructor takes type first and ids second, the reverse of this method's
        // parameter order.
        TerminalCallBackBatchReq req = new TerminalCallBackBatchReq(type, ids);
        addSubscribe(dataHelper.terminalCallBack(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean s) {
                        // setNum here receives a NoDataBean, so the view's setter of that name
                        // takes this bean type.
                        baseView.setNum(s);
                    }
                }));
    }
}
