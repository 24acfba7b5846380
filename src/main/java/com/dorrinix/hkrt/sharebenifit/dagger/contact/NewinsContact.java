/*
 * Declares the contract between a screen and its presenter for creating an entry from a name,
 * type, contact, phone, province and city, for checking a name, for sending and checking an SMS
 * code, and for fetching an RSA bean. IView holds one callback per result bean. Presenter is bound
 * to this IView through BasePresenter's type parameter and holds the requests. Nothing here ties a
 * request to its callback, so they pair by name only.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.CheckInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;

public interface NewinsContact {
    interface IView extends BaseView {
        void setBuildIns(NoDataBean data);

        void setCheckIns(CheckInsBean data);

        void setVali(ValiBean data);

        /**
         * Declared to throw Exception, so every caller of setRsa through this interface must catch
         * or declare a checked Exception.
         */
        void setRsa(RsaBean data) throws Exception;
        void setValiSmsCode(ValiSmsBean data);
        void setPhoneCode(SendCodeBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * Six of the eight parameters are Strings, so swapping two of them still compiles. Callers
         * must keep this exact positional order.
         */
        void buildIns(String insName, int insType, String inCord, String insContact, String insTel, String insProvince, String insCity, int brokerageType);

        void checkIns(String insName);
        void sendPhoneCode(String oldPhone,String newPhone,String smsType,String token);
        void valiSmsCode(String newPhone,String smsCode);
        void vali();

        void getRsa();
    }
}
