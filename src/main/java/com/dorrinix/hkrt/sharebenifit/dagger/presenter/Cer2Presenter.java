/*
 * Sends a string-and-flag payload to four DataHelper endpoints, submits a MerApplyReq, reloads one
 * by id, fetches ShirenBean and RsaBean data and posts a SidBean, passing each reply to its own
 * view callback. Every method builds its request, subscribes through MySubscriber and registers
 * the subscription with addSubscribe, and no state is kept beyond DataHelper. Replies are
 * unwrapped with MyRxUtils.handStringResult in every method except apply(SidBean), which uses
 * handResult. getReal and getRsa pass false as MySubscriber's second argument, and the rest pass
 * true.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Cer2Contact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

import javax.inject.Inject;

public class Cer2Presenter extends BaseMvpPresenter<Cer2Contact.IView> implements Cer2Contact.Presenter{
    private DataHelper dataHelper;

    /**
     * Reads DataHelper from MyApplication's component in the constructor, which needs that
     * component to be available already.
     */
    @Inject
    Cer2Presenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    /**
     * base, idCard, licese and bankCard share one shape: the two arguments go into a Base64Req
     * unchanged. Only the DataHelper method, the reply bean and the view callback differ.
     */
    @Override
    public void base(String dataUrlOrBase64, boolean ifBase64) {
        Base64Req req = new Base64Req(dataUrlOrBase64, ifBase64);
        addSubscribe(dataHelper.base(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<UrlBean>(baseView, true) {
                    @Override
                    public void onNext(UrlBean urlBean) {
                        baseView.setData(urlBean);
                    }
                }));
    }

    @Override
    public void idCard(String dataUrlOrBase64, boolean ifBase64) {
        Base64Req req = new Base64Req(dataUrlOrBase64, ifBase64);
        addSubscribe(dataHelper.idCard(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<IdCardBean>(baseView, true) {
                    @Override
                    public void onNext(IdCardBean idCardBean) {
                        baseView.setIdCard(idCardBean);
                    }
                }));
    }


    @Override
    public void licese(String dataUrlOrBase64, boolean ifBase64) {
        Base64Req req = new Base64Req(dataUrlOrBase64, ifBase64);
        addSubscribe(dataHelper.licese(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<LiceseBean>(baseView, true) {
                    @Override
                    public void onNext(LiceseBean liceseBean) {
                        baseView.setLicese(liceseBean);
                    }
                }));
    }

    @Override
    public void bankCard(String dataUrlOrBase64, boolean ifBase64) {
        Base64Req req = new Base64Req(dataUrlOrBase64, ifBase64);
        addSubscribe(dataHelper.bankCard(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<BankRecogBean>(baseView, true) {
                    @Override
                    public void onNext(BankRecogBean bankRecogBean) {
                        baseView.setbankCard(bankRecogBean);
                    }
                }));
    }

    /**
     * Sends the full MerApplyReq through merApply and delivers the SidBean reply to setApply. The
     * other apply overload calls setApply with an EmptyBean, so the view must accept both types.
     */
    @Override
    public void apply(MerApplyReq req) {
        addSubscribe(dataHelper.merApply(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<SidBean>(baseView, true) {
                    @Override
                    public void onNext(SidBean sidBean) {
                        baseView.setApply(sidBean);
                    }
                }));
    }

    @Override
    public void getReal() {
        // shiren takes no request object, unlike every other call here.
        addSubscribe(dataHelper.shiren()
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<ShirenBean>(baseView, false) {
                    @Override
                    public void onNext(ShirenBean sidBean) {
                        baseView.setReal(sidBean);
                    }
                }));
    }

    @Override
    public void getRsa() {
        // A no-argument InfoReq is the whole request, and the RsaBean goes to setRsa.
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        try {
                            baseView.setRsa(rsaBean);
                        }catch (Exception e){
                        }
                    }
                }));
    }

    /**
     * Wraps the id in ApplyIdReq. The reply is a MerApplyReq, the same type apply(MerApplyReq)
     * sends, and goes to setMerApply.
     */
    @Override
    public void getMerApply(int id) {
        ApplyIdReq req = new ApplyIdReq(id);
        addSubscribe(dataHelper.applyDetail(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<MerApplyReq>(baseView, true) {
                    @Override
                    public void onNext(MerApplyReq sidBean) {
                        baseView.setMerApply(sidBean);
                    }
                }));
    }

    /**
     * Posts a SidBean, the type the merApply reply delivers, through dataHelper.apply. The
     * presenter reads nothing from the EmptyBean reply and passes it straight to setApply.
     */
    @Override
    public void apply(SidBean req) {
        addSubscribe(dataHelper.apply(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, true) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        baseView.setApply(emptyBean);
                    }
                }));
    }
}
