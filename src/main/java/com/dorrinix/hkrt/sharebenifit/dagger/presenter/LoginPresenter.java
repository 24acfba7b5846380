/*
 * Presenter for the login screen. Each public method builds a request from its arguments, hands it
 * to the shared DataHelper, pipes the reply through MyRxUtils.handResult() and passes the
 * unwrapped bean to one matching callback on baseView. Every subscription goes to addSubscribe, so
 * the base presenter holds them all together. Only the login request also carries the push
 * registration ID and a fixed platform tag. The methods share no state besides dataHelper and
 * baseView, and nothing here enforces an order between them; for example, resetPwd takes its
 * flowId as a plain argument.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Basebean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.LoginContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.ResetPwdReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContact.IView> implements LoginContact.Presenter {
    private DataHelper dataHelper;

    /**
     * Dagger builds the presenter through this no-argument constructor, which
     * LoginPresenter_Factory calls directly.
     */
    @Inject
    LoginPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(String mobile, String password, String captchaId, String captchar) {
        // The registration ID is read from the push SDK on every login instead of being cached, so
        // the server gets whatever ID the SDK holds at this moment.
        String raId = JPushInterface.getRegistrationID(MyApplication.mContext);

        LoginReq req = new LoginReq();
        req.setMobile(mobile);
        req.setPassword(password);
        req.setCaptchaId(captchaId);
        req.setCaptchar(captchar);
        // The platform is a fixed literal, the same one MainPresenter.up() sends with its upgrade
        // request.
        req.setPlatform("android");
        req.setRegistrationId(raId);
        // The true flag given to MySubscriber here matches ying and agreement, while vali,
        // sendPhoneCode, valiSmsCode and resetPwd pass false.
        addSubscribe(dataHelper
                .login(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<LoginBean>(baseView, true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        Log.d("res", "onNext: login succeeded");
                        // Only a reply that came through handResult() arrives here, and the view
                        // receives the bean unchanged.
                        baseView.loginSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so MySubscriber's own error handling happens
                        // before the view's login-specific failure callback.
                        super.onError(e);
                        // Log.d rejects a null message, so the message is converted to a string
                        // before logging and loginFailed is always reached.
                        Log.d("error", String.valueOf(e.getMessage()));
                        // loginFailed receives e.getMessage() unchanged. That can be null for an
                        // exception built without a message, so the view must accept a null text.
                        baseView.loginFailed(e.getMessage());
                    }
                }));
    }

    @Override
    public void vali() {
        // Takes no input, and the unwrapped ValiBean goes straight to setVali.
        addSubscribe(dataHelper
                .vali()
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiBean>(baseView,false) {
                    @Override
                    public void onNext(ValiBean valiBean) {
                        baseView.setVali(valiBean);
                    }
                })
        );
    }

    @Override
    public void sendPhoneCode(String mobile, String type, String captchaId, String captcha) {
        // mobile, type, captchaId and captcha are passed through unchanged, with no checks in this
        // method.
        SendCodeReq req = new SendCodeReq();
        req.setMobile(mobile);
        req.setType(type);
        req.setCaptchaId(captchaId);
        req.setCaptcha(captcha);

        addSubscribe(dataHelper
                .sendPhoneCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView,false) {
                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        baseView.setPhoneCode(sendCodeBean);
                    }
                })
        );
    }

    @Override
    public void valiSmsCode(String captchaId, String code) {
        // The code is sent together with the captchaId the caller supplies; this presenter does
        // not remember ids from earlier calls.
        ValiSmsReq req = new ValiSmsReq();
        req.setCaptchaId(captchaId);
        req.setCode(code);

        addSubscribe(dataHelper
                .valiSmsCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<ValiSmsBean>(baseView,false) {
                    @Override
                    public void onNext(ValiSmsBean valiSmsBean) {
                        baseView.setValiSmsCode(valiSmsBean);
                    }
                })
        );
    }

    @Override
    public void resetPwd(String password, String confirmPassword, String flowId) {
        // Both passwords go to the server unchanged, and nothing here compares password with
        // confirmPassword. flowId must come from the caller because this presenter keeps no state
        // between calls.
        ResetPwdReq req = new ResetPwdReq();
        req.setPassword(password);
        req.setConfirmPassword(confirmPassword);
        req.setFlowId(flowId);

        addSubscribe(dataHelper
                .resetPwd(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<Basebean>(baseView,false) {
                    @Override
                    public void onNext(Basebean basebean) {
                        baseView.setResetPwd(basebean);
                    }
                })
        );
    }

    @Override
    public void ying() {
        // ying and agreement both send an InfoReq with no fields set and expect a XuZhiBean. They
        // differ only in the DataHelper call and the view callback.
        InfoReq req = new InfoReq();

        addSubscribe(dataHelper
                .ying(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView,true) {
                    @Override
                    public void onNext(XuZhiBean basebean) {
                        baseView.setYing(basebean);
                    }
                })
        );
    }

    @Override
    public void agreement() {
        InfoReq req = new InfoReq();

        addSubscribe(dataHelper
                .agreement(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView,true) {
                    @Override
                    public void onNext(XuZhiBean basebean) {
                        baseView.setAgreement(basebean);
                    }
                })
        );
    }
}
