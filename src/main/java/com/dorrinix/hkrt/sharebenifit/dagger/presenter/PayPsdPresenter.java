/*
 * Handles payment password work through three separate requests: fetching an RSA bean, resetting
 * the password, and checking the current one. Each method builds its request, calls DataHelper,
 * composes handResult and hands the decoded bean to the matching view setter. getRsa only delivers
 * the RsaBean to the view, and resetPayPwd and checkPayPwd send the strings they are given without
 * using it. No state is kept between the three calls.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PayPsdContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.CheckPayPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetpayPwdReq;

import javax.inject.Inject;

public class PayPsdPresenter extends BaseMvpPresenter<PayPsdContact.IView> implements PayPsdContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    PayPsdPresenter() {
    }

    @Override
    public void getRsa() {
        // InfoReq is built with no arguments, so this request carries only what that class fills
        // in itself.
        InfoReq req = new InfoReq();

        addSubscribe(dataHelper.getRsa(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, true) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        baseView.setRsa(rsaBean);
                    }
                }));

    }


    @Override
    public void resetPayPwd(String newPayPwd, String payPwdAgain, int type, String payPwd, String smsCode, String sfzNum, String sfzName) {
        // The request is filled field by field through setters, with type passed as an int. No
        // argument is checked here for null, length or match, so comparing the new password with
        // its repeat is left to the view or server.
        ResetpayPwdReq req = new ResetpayPwdReq();
        req.setNewPayPwd(newPayPwd);
        req.setNewPayPwdAgain(payPwdAgain);
        req.setType(type);
        req.setFlowId(smsCode);
        req.setRealName(sfzNum);
        req.setIdCardNo(sfzName);
        req.setPayPwd(payPwd);

        addSubscribe(dataHelper.resetPayPsd(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setResetPayPwd(bean);
                    }
                }));

    }


    @Override
    public void checkPayPwd(String payPwd) {
        CheckPayPwdReq req = new CheckPayPwdReq();
        // Only the password is set. Success goes to setCheckPayPwd, kept apart from the reset
        // result so the view can tell the two outcomes apart.
        req.setPayPwd(payPwd);

        addSubscribe(dataHelper.checkPayPwd(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean bean) {
                        baseView.setCheckPayPwd(bean);
                    }
                }));
    }
}
