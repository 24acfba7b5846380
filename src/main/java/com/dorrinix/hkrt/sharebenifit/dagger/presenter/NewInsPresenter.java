/*
 * Backs the NewinsContact view with six independent server calls: checking a mobile number,
 * sending and validating an SMS code, fetching an RSA key object, a vali call with no request, and
 * submitting the buildIns form. Each method copies its arguments into a request bean, sends it
 * through the shared DataHelper, unwraps the reply with MyRxUtils.handResult, and passes the bean
 * to a matching view setter from a MySubscriber registered with addSubscribe. The presenter holds
 * no state, so the view alone decides the order of calls. Only buildIns builds its subscriber with
 * true as the second argument.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CheckInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.NewinsContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.BuildInsReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.MobileReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;

import javax.inject.Inject;

public class NewInsPresenter extends BaseMvpPresenter<NewinsContact.IView> implements NewinsContact.Presenter {


    /**
     * Resolved from the application component at construction time.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    NewInsPresenter() {
    }

    @Override
    public void checkIns(String phone) {
        MobileReq req = new MobileReq();
        req.setMobile(phone);
        addSubscribe(dataHelper.checkIns(req)
                .compose(MyRxUtils.<CheckInsBean>handResult())
                .subscribeWith(new MySubscriber<CheckInsBean>(baseView, false) {
                    @Override
                    public void onNext(CheckInsBean checkInsBean) {
                        baseView.setCheckIns(checkInsBean);
                    }
                }));
    }

    @Override
    public void valiSmsCode(String key, String value) {
        ValiSmsReq req = new ValiSmsReq();
        // value is sent as the code and key as the captcha id.
        req.setCode(value);
        req.setCaptchaId(key);
        addSubscribe(dataHelper.valiSmsCode(req).compose(MyRxUtils.<ValiSmsBean>handResult())
                .subscribeWith(new MySubscriber<ValiSmsBean>(baseView, false) {
                    @Override
                    public void onNext(ValiSmsBean valiSmsBean) {
                        baseView.setValiSmsCode(valiSmsBean);
                    }
                }));
    }

    @Override
    public void sendPhoneCode(String key, String type, String img, String code) {
        SendCodeReq req = new SendCodeReq();
        // The argument names do not match the fields: key is sent as the mobile number, img as the
        // captcha id and code as the captcha, while type passes through unchanged.
        req.setType(type);
        req.setCaptcha(code);
        req.setCaptchaId(img);
        req.setMobile(key);
        addSubscribe(dataHelper.sendPhoneCode(req)
                .compose(MyRxUtils.<SendCodeBean>handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView, false) {
                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        baseView.setPhoneCode(sendCodeBean);
                    }
                })
        );
    }

    @Override
    public void buildIns(String address, int areaId, String email, String flowId, String psw, String pswAgain, String name, int parentId) {
        // Both password entries go to the server as given, because the presenter does not compare
        // psw with pswAgain. name and parentId become the organ name and the parent organ id.
        BuildInsReq req = new BuildInsReq();
        req.setAddress(address);
        req.setAreaId(areaId);
        req.setEmail(email);
        req.setFlowId(flowId);
        req.setNewPwd(psw);
        req.setNewPwdAgain(pswAgain);
        req.setOrganName(name);
        req.setParentOrganId(parentId);
        addSubscribe(dataHelper.buildIns(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setBuildIns(noDataBean);
                    }
                }));
    }

    @Override
    public void getRsa() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req).compose(MyRxUtils.<RsaBean>handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        // Exceptions from the view's setRsa are caught and printed, so they stay
                        // out of the subscriber's error handling.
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
        // Unlike the other calls in this presenter, vali takes no request object.
        addSubscribe(dataHelper.vali()
                .compose(MyRxUtils.<ValiBean>handResult())
                .subscribeWith(new MySubscriber<ValiBean>(baseView, false) {
                    @Override
                    public void onNext(ValiBean valiBean) {
                        baseView.setVali(valiBean);
                    }
                }));
    }
}
