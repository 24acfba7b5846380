/*
 * Contract for loading and editing one record: insInfo fetches it by int id, and edItIns submits
 * an EditInfoReq.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.InsInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.req.EditInfoReq;

public interface EditInsInfoContact {


    interface Presenter extends BasePresenter<IView> {

        void insInfo(int id);

        /**
         * The name keeps its mixed case, and an implementation must match it exactly to override
         * it; setEditIns on the view receives a NoDataBean.
         */
        void edItIns(EditInfoReq req);

    }

    interface IView extends BaseView {

        void setInsInfo(InsInfoBean data);
        void setEditIns(NoDataBean data);

    }

}
