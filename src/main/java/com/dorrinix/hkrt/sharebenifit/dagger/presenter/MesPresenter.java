/*
 * Two requests for one screen. mes sends a type and a mobile number in a MesReq and hands the
 * MesBean to setMes. ying sends an empty InfoReq and hands the XuZhiBean to setYing. Both use
 * handResult() and the true MySubscriber flag, and both register their subscription with
 * addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MesContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.MesReq;

import javax.inject.Inject;

public class MesPresenter extends BaseMvpPresenter<MesContact.IView> implements MesContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MesPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void mes(int type, String mobile) {
        // The constructor takes type first, then mobile, and neither is checked here.
        MesReq req = new MesReq(type, mobile);

        addSubscribe(dataHelper
                .mes(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<MesBean>(baseView, true) {
                    @Override
                    public void onNext(MesBean basebean) {
                        baseView.setMes(basebean);
                    }
                })
        );
    }

    @Override
    public void ying() {
        // LoginPresenter.ying calls dataHelper.ying, but this method calls dataHelper.level, even
        // though it reports to a view method with the same name.
        InfoReq req = new InfoReq();

        addSubscribe(dataHelper
                .level(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean basebean) {
                        baseView.setYing(basebean);
                    }
                })
        );
    }
}
