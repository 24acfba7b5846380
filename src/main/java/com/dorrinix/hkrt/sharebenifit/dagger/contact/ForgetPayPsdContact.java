/*
 * Contract for a pay-password recovery flow. The presenter declares identity checks, RSA key
 * retrieval, SMS code sending and SMS verification. The view declares a setter for each result
 * bean, and loadData's result reaches setData as a plain String.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;

public interface ForgetPayPsdContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

        void vali();

        void getRsa();

        void checkId(String plainIdCard, String plainName);

        /**
         * Takes plain-text identity and card fields along with the mobile number; LoginContact
         * declares the same four-string signature.
         */
        void sendPhoneCode(String bindMobile, String plainIdCard, String plainName, String plainBankCardNo);

        void valiSmsCode(String bindMobile, String smsCode);

    }

    interface IView extends BaseView {

        void setData(String data);

        void setVali(ValiBean data);

        /**
         * Declared to throw Exception, so any code that calls setRsa must catch it or propagate
         * it.
         */
        void setRsa(RsaBean data) throws Exception;

        void setCheckId(NoDataBean data);

        void setPhoneCode(SendCodeBean data);

        void setValiSmsCode(ValiSmsBean data);
    }

}
