/*
 * Login and account-recovery contract. The presenter declares login, two text fetches, a
 * validation check, password reset, SMS code sending and SMS verification. The view declares
 * success and failure callbacks and a setter for each other result.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Basebean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

public interface LoginContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * Four strings in a fixed order: user name, password, referee id, then a second password.
         */
        void loadData(String userName, String password, String refereeId, String password2);

        void agreement();

        void ying();

        void vali();

        void resetPwd(String userName, String smsCode, String password);

        void sendPhoneCode(String bindMobile, String plainIdCard, String plainName, String plainBankCardNo);

        void valiSmsCode(String bindMobile, String smsCode);

    }

    interface IView extends BaseView {

        void loginSuccess(LoginBean frbean);

        /**
         * Failure reaches the view only as a message string, while success carries a LoginBean.
         */
        void loginFailed(String message);

        void setAgreement(XuZhiBean frbean);

        /**
         * setAgreement and setYing both take XuZhiBean, so one bean type serves two different
         * requests.
         */
        void setYing(XuZhiBean data);

        void setVali(ValiBean data);

        void setResetPwd(Basebean data);

        void setPhoneCode(SendCodeBean data);

        void setValiSmsCode(ValiSmsBean data);
    }

}
