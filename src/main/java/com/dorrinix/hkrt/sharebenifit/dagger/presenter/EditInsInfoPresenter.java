/*
 * Loads one record's InsInfoBean by numeric id and submits an edit request. Each is an
 * asynchronous call on the shared DataHelper whose result is unwrapped by MyRxUtils.handResult()
 * and forwarded to the bound view. The two calls are independent: the view receives setInsInfo or
 * setEditIns only when the matching response arrives, and each subscription goes to addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.InsInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EditInsInfoContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.EditInfoReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;

import javax.inject.Inject;

public class EditInsInfoPresenter extends BaseMvpPresenter<EditInsInfoContact.IView> implements EditInsInfoContact.Presenter {

    private DataHelper dataHelper;

    /**
     * DataHelper comes from the static application component, which must be ready before
     * construction.
     */
    @Inject
    EditInsInfoPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void insInfo(int id) {
        IdReq req = new IdReq(id);
        addSubscribe(dataHelper.insInfo(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<InsInfoBean>(baseView, false) {
            @Override
            public void onNext(InsInfoBean insInfoBean) {
                baseView.setInsInfo(insInfoBean);
            }
        }));
    }

    @Override
    public void edItIns(EditInfoReq editInfoReq) {
        // The caller builds the EditInfoReq, and it is passed through unchanged.
        addSubscribe(dataHelper.editIns(editInfoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean ins) {
                baseView.setEditIns(ins);
            }
        }));
    }

}
