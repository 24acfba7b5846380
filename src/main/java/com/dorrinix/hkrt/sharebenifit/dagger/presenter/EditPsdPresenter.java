/*
 * Sends a password change made of the old password, new password and confirmation to the shared
 * DataHelper. It reports the NoDataBean result to the view through setData, and the request's
 * subscription is handed to addSubscribe from the base presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EditPsdContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.EditPsdReq;

import javax.inject.Inject;

public class EditPsdPresenter extends BaseMvpPresenter<EditPsdContact.IView> implements EditPsdContact.Presenter {

    private DataHelper dataHelper;

    /**
     * Reads DataHelper from the static application component at construction time.
     */
    @Inject
    EditPsdPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void editPsd(String oldPassword, String password, String confirmPassword) {
        // No comparison of password and confirmation happens here, and all three values are sent
        // as given.
        EditPsdReq editPsdReq = new EditPsdReq();
        editPsdReq.setPassword(password);
        editPsdReq.setOldPassword(oldPassword);
        editPsdReq.setConfirmPassword(confirmPassword);
        addSubscribe(dataHelper.editPsd(editPsdReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
            @Override
            public void onNext(NoDataBean noDataBean) {
                baseView.setData(noDataBean);
            }
        }));
    }

}
