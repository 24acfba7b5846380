/*
 * Contract for a screen that submits and reloads a MerApplyReq, reads an ID card image, loads a
 * ShirenBean and fetches an RSA bean. The apply flow has two view callbacks, one taking the
 * request object and one taking a SidBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.IdCardBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.ShirenBean;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

public interface RealContact {
    interface IView extends BaseView {
        void setData(ShirenBean data);

        /**
         * This setMerApply overloads the SidBean version below, and Java picks between them by the
         * argument's static type. Passing a bare null literal is therefore ambiguous and does not
         * compile without a cast.
         */
        void setMerApply(MerApplyReq merApplyReq);

        void setMerApply(SidBean data);

        void setIdCard(IdCardBean data);

        void setRsa(RsaBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void merApply(MerApplyReq merApplyReq);

        void getMerApply(int id);

        /**
         * The image is passed as a base64 String, and positive is a boolean that selects between
         * the two card sides.
         */
        void idCard(String base64, boolean positive);

        void getReal();

        void getRsa();
    }
}
