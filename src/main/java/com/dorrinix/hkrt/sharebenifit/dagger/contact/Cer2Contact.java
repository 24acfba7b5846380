/*
 * Contract for a multi-step merchant application. The presenter sends JSON bodies for base data,
 * ID card, bank card and licence, submits an application in two forms, and loads saved data by a
 * step number. The view has one setter per result type, plus setRsa and setReal for the getRsa()
 * and getReal() lookups.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.LiceseBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

public interface Cer2Contact {
    interface IView extends BaseView {
        void setData(UrlBean bean);

        void setIdCard(IdCardBean idCardBean);
        void setbankCard(BankRecogBean bean);
        void setLicese(LiceseBean bean);
        /**
         * setApply is overloaded on EmptyBean and SidBean, and apply is overloaded on SidBean and
         * MerApplyReq. The overload that runs follows the argument's compile-time type.
         */
        void setApply(EmptyBean bean);

        void setApply(SidBean bean);
        void setMerApply(MerApplyReq bean);

        /**
         * Throws a checked Exception, so a presenter calling it must handle or declare it.
         */
        void setRsa(RsaBean bean) throws Exception;
        void setReal(ShirenBean bean);
    }

    interface Presenter extends BasePresenter<IView>{
        void getRsa();
        void getReal();
        /**
         * Each body-sending call takes the request body as a JSON string plus a userIdIsNull flag.
         */
        void base( String bodyJson,  boolean userIdIsNull);
        void idCard(String bodyJson, boolean userIdIsNull);
        void bankCard(String bodyJson, boolean userIdIsNull);
        void licese(String bodyJson, boolean userIdIsNull);
        void apply(SidBean sid);
        void apply(MerApplyReq bean);
        /**
         * Takes an int step. setMerApply is the only view method that receives a MerApplyReq.
         */
        void getMerApply(int step);



    }
}
