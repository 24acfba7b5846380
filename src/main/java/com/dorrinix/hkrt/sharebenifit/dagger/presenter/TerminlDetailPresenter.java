/*
 * Loads one merchant terminal's detail: loadData() wraps its two string arguments in an SSBean,
 * sends it through DataHelper.termDetail, unwraps the response with handStringResult, and gives
 * the MerTerminalDetailBean to the view's setData.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MerTerminalDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;

import javax.inject.Inject;

public class TerminlDetailPresenter extends BaseMvpPresenter<TerminalDetailContact.IView>
        implements TerminalDetailContact.Presenter {

    private DataHelper dataHelper= MyApplication.getAppComponent().getDataHelper();

    @Inject
    TerminlDetailPresenter() {
    }

    @Override
    public void loadData(String zznoNO, String id) {
        // zznoNO becomes the first SSBean constructor argument and id the second; both are
        // Strings, so swapping them would still compile but send the wrong values.
        SSBean ssBean=new SSBean(zznoNO,id);
        addSubscribe(dataHelper.termDetail(ssBean)
                .compose(MyRxUtils.<MerTerminalDetailBean>handStringResult())
                .subscribeWith(new MySubscriber<MerTerminalDetailBean>(baseView,true) {
                    @Override
                    public void onNext(MerTerminalDetailBean bean) {
                        baseView.setData(bean);
                    }
                }));
    }
}
