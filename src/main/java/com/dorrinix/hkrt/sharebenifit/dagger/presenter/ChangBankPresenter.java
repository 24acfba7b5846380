/*
 * Runs the network calls for the bank-card change screen. Each public method builds a request,
 * asks the shared DataHelper for a reactive stream, runs it through MyRxUtils.handResult(), and
 * passes the unwrapped result to one matching setter on baseView. No method reads another's
 * result, so any sequence the view needs, such as sending a code before checking it, is left to
 * the caller. Each subscription goes to addSubscribe from BaseMvpPresenter. The only state kept
 * here is the DataHelper, read once at construction.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.BankInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ChangBankContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AddBankReq;
import com.dorrinix.hkrt.sharebenifit.req.BankInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.NewBindCardReq;
import com.dorrinix.hkrt.sharebenifit.req.SendCodeReq;
import com.dorrinix.hkrt.sharebenifit.req.ValiSmsReq;

import javax.inject.Inject;

/**
 * Serves a ChangBankContact.IView, which is held in the inherited baseView field that every onNext
 * below writes to.
 */
public class ChangBankPresenter extends BaseMvpPresenter<ChangBankContact.IView> implements ChangBankContact.Presenter {

    /**
     * Set once in the constructor and never reassigned; all six request methods go through it.
     */
    private DataHelper dataHelper;

    /**
     * Dagger uses this constructor, but it reads DataHelper from MyApplication.getAppComponent()
     * rather than taking it as a parameter, so the application component has to be available
     * before this presenter is built.
     */
    @Inject
    ChangBankPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void bankInfo(String bankCardNo) {
        BankInfoReq bankInfoReq=new BankInfoReq();
        bankInfoReq.setBankCardNo(bankCardNo);
        // subscribeWith returns the subscriber itself, and that subscriber is what addSubscribe
        // receives; onNext forwards each result emitted after handResult to setBankInfo.
        addSubscribe(dataHelper.bankInfo(bankInfoReq)
                .compose(MyRxUtils.<BankInfoBean>handResult())
                .subscribeWith(new MySubscriber<BankInfoBean>(baseView,false) {
                    @Override
                    public void onNext(BankInfoBean bankInfoBean) {
                        baseView.setBankInfo(bankInfoBean);
                    }
                }));
    }

    @Override
    public void sendPhoneCode(String mobile,String type) {
        SendCodeReq sendCodeReq=new SendCodeReq();
        sendCodeReq.setType(type);
        // Both captcha fields are sent as empty strings instead of being left unset.
        sendCodeReq.setCaptcha("");
        sendCodeReq.setCaptchaId("");
        sendCodeReq.setMobile(mobile);
        addSubscribe(dataHelper.sendPhoneCode(sendCodeReq)
                .compose(MyRxUtils.<SendCodeBean>handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView,false) {
                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        baseView.setPhoneCode(sendCodeBean);
                    }
                }));
    }

    @Override
    public void valiSmsCode(String captchaId , String code) {
        ValiSmsReq valiSmsReq=new ValiSmsReq();
        valiSmsReq.setCaptchaId(captchaId);
        valiSmsReq.setCode(code);
        addSubscribe(dataHelper.valiSmsCode(valiSmsReq)
                .compose(MyRxUtils.<ValiSmsBean>handResult())
                .subscribeWith(new MySubscriber<ValiSmsBean>(baseView,true) {
                    @Override
                    public void onNext(ValiSmsBean valiSmsBean) {
                        baseView.setValiSmsCode(valiSmsBean);
                    }
                }));
    }

    @Override
    public void addBank(AddBankReq addBankReq) {

        // The request arrives fully built from the caller and is sent unchanged.
        addSubscribe(dataHelper.addBank(addBankReq)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView,true) {
                    @Override
                    public void onNext(NoDataBean o) {
                        baseView.setAddBank(o);
                    }
                }));
    }

    @Override
    public void vali() {
        // Takes no input; whatever DataHelper.vali() sends is the whole request.
        addSubscribe(dataHelper.vali()
                .compose(MyRxUtils.<ValiBean>handResult())
                .subscribeWith(new MySubscriber<ValiBean>(baseView,true) {
                    @Override
                    public void onNext(ValiBean valiBean) {
                        baseView.setVali(valiBean);
                    }
                }));
    }

    @Override
    public void bindCard(String cardId, String recShopype, String bankNum, String recShopunionno) {
        // replaceAll removes every space, so a card number typed as "1234 5678 9012" is sent as
        // "123456789012"; a null cardId throws NullPointerException here, before any request is
        // made.
        cardId=cardId.replaceAll(" ","");
        // The constructor arguments follow this method's own parameter order.
        NewBindCardReq newBindCardReq=new NewBindCardReq(cardId,recShopype,bankNum,recShopunionno);
        addSubscribe(dataHelper.bindCard(newBindCardReq)
                .compose(MyRxUtils.<SendCodeBean>handResult())
                .subscribeWith(new MySubscriber<SendCodeBean>(baseView,true) {
                    @Override
                    public void onNext(SendCodeBean sendCodeBean) {
                        baseView.setBindCard(sendCodeBean);
                    }
                }));
    }

}
