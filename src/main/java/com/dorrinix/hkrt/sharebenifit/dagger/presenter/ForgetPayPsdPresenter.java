/*
 * Drives a sequence of checks against the shared DataHelper: fetching a ValiBean, requesting an
 * SMS code for a mobile number with a captcha id and answer, validating a received code, checking
 * an ID card number against a real name, and fetching an RsaBean. Each method builds its request,
 * unwraps the reply with MyRxUtils.handResult() and forwards the result to a distinct view
 * callback, with the subscription registered through addSubscribe. The presenter keeps no state
 * between calls, so it enforces no order among these steps.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ForgetPayPsdContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.CheckIdReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;

import javax.inject.Inject;

public class ForgetPayPsdPresenter extends BaseMvpPresenter<ForgetPayPsdContact.IView> implements ForgetPayPsdContact.Presenter {

    private DataHelper dataHelper;

    /**
     * DataHelper comes from the static application component, which must exist before
     * construction.
     */
    @Inject
    ForgetPayPsdPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void sendPhoneCode(String mobile, String type, String captchaId, String captcha) {
        // All four fields are copied as given, and the request goes through sendPhoneCodeLogin
        // with the captcha id and answer alongside the mobile number and type.
        SendCodeReq sendCodeReq = new SendCodeReq();
        sendCodeReq.setType(type);
        sendCodeReq.setCaptcha(captcha);
        sendCodeReq.setCaptchaId(captchaId);
        sendCodeReq.setMobile(mobile);

        addSubscribe(dataHelper.sendPhoneCodeLogin(sendCodeReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<SendCodeBean>(baseView, false) {
            @Override
            public void onNext(SendCodeBean sendCodeBean) {
                baseView.setPhoneCode(sendCodeBean);
            }
        }));
    }

    @Override
    public void valiSmsCode(String captchaId, String code) {
        // Sends the given captchaId and code together, with no local check of either value.
        ValiSmsReq valiSmsReq = new ValiSmsReq();
        valiSmsReq.setCaptchaId(captchaId);
        valiSmsReq.setCode(code);
        addSubscribe(dataHelper.valiSmsCode(valiSmsReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ValiSmsBean>(baseView, false) {
            @Override
            public void onNext(ValiSmsBean valiSmsBean) {
                baseView.setValiSmsCode(valiSmsBean);
            }
        }));
    }

    @Override
    public void checkId(String idCardNo, String realName) {
        CheckIdReq checkIdReq = new CheckIdReq();
        checkIdReq.setIdCardNo(idCardNo);
        checkIdReq.setRealName(realName);

        addSubscribe(dataHelper.checkIdReq(checkIdReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean noDataBean) {
                baseView.setCheckId(noDataBean);
            }
        }));
    }

    @Override
    public void getRsa() {
        // An empty InfoReq is sent, since no field is set on it here.
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getRsa(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
            @Override
            public void onNext(RsaBean rsaBean) {
                // Catching here keeps an exception thrown by setRsa from leaving onNext. It is
                // only printed, so the view gets no further notice.
                try {
                    baseView.setRsa(rsaBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void vali() {
        // Unlike the other calls, vali takes no request object.
        addSubscribe(dataHelper.vali().compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<ValiBean>(baseView, false) {
            @Override
            public void onNext(ValiBean valiBean) {
                baseView.setVali(valiBean);
            }
        }));
    }
}
