/*
 * Contract for checking and resetting a payment password, plus fetching an RSA bean. The view gets
 * a NoDataBean for both the check and the reset, so it tells them apart by which method is called.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;

public interface PayPsdContact {
    interface IView extends BaseView {

        void setCheckPayPwd(NoDataBean data);

        void setResetPayPwd(NoDataBean data);

        void setRsa(RsaBean data);
    }

    interface Presenter extends BasePresenter<IView> {


        void checkPayPwd(String payPwd);

        /**
         * Takes seven parameters, and the only int is type. The two password Strings come first
         * and are followed by certNo, vcode, realName and the token, so positional order matters.
         */
        void resetPayPwd(String payPwd, String confirmPayPwd, int type, String certNo, String vcode, String realName, String tocken);

        void getRsa();
    }
}
