/*
 * Drives a real-name and merchant-application screen. It fetches the real-name data, reloads a
 * saved application by id and sends a Base64 string with a front/back flag. It also submits an
 * application and fetches RSA data. Every call goes through the shared DataHelper with the
 * handStringResult transformer and is registered through addSubscribe. Each response is passed to
 * the matching view setter in onNext.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.RealContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

import javax.inject.Inject;

public class RealPresenter extends BaseMvpPresenter<RealContact.IView> implements RealContact.Presenter {

    /**
     * Taken from the application component at construction, so every request below shares the
     * app-wide helper.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    RealPresenter() {

    }

    @Override
    public void getReal() {
        addSubscribe(dataHelper.shiren()
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<ShirenBean>(baseView, true) {
                    @Override
                    public void onNext(ShirenBean shirenBean) {
                        baseView.setData(shirenBean);
                    }

                }));
    }

    @Override
    public void getMerApply(int id) {
        // The numeric id is wrapped in ApplyIdReq because applyDetail takes a request object, not
        // a bare int.
        ApplyIdReq req = new ApplyIdReq(id);
        addSubscribe(dataHelper.applyDetail(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<MerApplyReq>(baseView, true) {
                    @Override
                    public void onNext(MerApplyReq merApplyReq) {
                        baseView.setMerApply(merApplyReq);
                    }

                }));
    }

    @Override
    public void idCard(String base64, boolean isFront) {

        // isFront travels with the encoded string, so one endpoint handles both sides and the
        // view's setIdCard gets whichever side was sent.
        Base64Req req = new Base64Req(base64, isFront);
        addSubscribe(dataHelper.idCard(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<IdCardBean>(baseView, false) {
                    @Override
                    public void onNext(IdCardBean idCardBean) {
                        baseView.setIdCard(idCardBean);
                    }

                }));

    }

    @Override
    public void merApply(MerApplyReq req) {
        addSubscribe(dataHelper.merApply(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<SidBean>(baseView, true) {
                    @Override
                    public void onNext(SidBean sidBean) {
                        // The view has two setMerApply overloads; the SidBean one runs after a
                        // submission and the MerApplyReq one after a load.
                        baseView.setMerApply(sidBean);
                    }

                }));
    }

    @Override
    public void getRsa() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        // Any exception thrown by the view's setRsa is caught and discarded here
                        // instead of leaving onNext.
                        try {
                            baseView.setRsa(rsaBean);
                        } catch (Exception e) {

                        }
                    }

                }));
    }
}
