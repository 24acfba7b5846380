/*
 * Contract for changing a bound bank card. The presenter can add a card, look up bank info by
 * code, send and check SMS codes, bind a card, and run a validation step, and each has its own
 * view callback.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.BankInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.req.AddBankReq;

public interface ChangBankContact {
    interface IView extends BaseView {
        void setAddBank(NoDataBean bean);
        void setBankInfo(BankInfoBean bean);
        void setPhoneCode(SendCodeBean bean);
        /**
         * setPhoneCode and setBindCard both receive a SendCodeBean, so the view tells the
         * send-code result from the bind result only by which method is called.
         */
        void setBindCard(SendCodeBean bean);

        void setVali(ValiBean bean);
        void setValiSmsCode(ValiSmsBean bean);

    }
    interface Presenter extends BasePresenter<IView> {
        void addBank(AddBankReq req);
        void bankInfo(String code);
        void sendPhoneCode( String type, String phone);
        /**
         * Takes the card id, the card number, the phone number and the verify code as separate
         * strings, so the caller must pass them in this order.
         */
        void bindCard( String bankCardId, String bankCardNo, String userPhone, String verifyCode);

        void vali();
        void valiSmsCode(String phone,String code);

    }
}
