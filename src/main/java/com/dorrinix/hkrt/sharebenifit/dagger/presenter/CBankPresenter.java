/*
 * Requests a list of bank strings for a type, area and number, and pushes each emitted list to the
 * attached view through setBank.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CBankContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.BankReq;

import java.util.List;

import javax.inject.Inject;

public class CBankPresenter extends BaseMvpPresenter<CBankContact.IView> implements CBankContact.Presenter{
    private DataHelper dataHelper;

    /**
     * Reads DataHelper from the application component during construction, so that component must
     * already exist when the presenter is built.
     */
    @Inject
    CBankPresenter(){
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    /**
     * The three arguments go into a BankReq unchanged, the subscription is handed to addSubscribe,
     * and onNext forwards the list to setBank.
     */
    @Override
    public void getBank(String type, int branchAreaId, int deNo) {
        BankReq bankReq = new BankReq(type, branchAreaId,deNo);
        addSubscribe(dataHelper.bank(bankReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<String>>(baseView) {
                    @Override
                    public void onNext(List<String> beans) {
                        baseView.setBank(beans);
                    }

                }));
    }
}
