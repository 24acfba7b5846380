/*
 * Presenter that loads the address list with one request. It sends a newly built InfoReq through
 * dataHelper.adddressList and filters the reply with MyRxUtils.handResult(). The AddressListBean
 * goes to setList. On failure, the view is told through setOnError after MySubscriber's own error
 * handling has run.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AdressListContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import javax.inject.Inject;

public class AdressListPresenter extends BaseMvpPresenter<AdressListContact.IView> implements AdressListContact.Presenter {


    /**
     * Fetched from the application component when the presenter is constructed, so that component
     * must exist first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    AdressListPresenter() {
    }

    @Override
    public void loadData() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.adddressList(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean>(baseView, true) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError is called first so MySubscriber's default handling still
                        // happens; setOnError then gives the view its own failure hook.
                        super.onError(e);
                        baseView.setOnError();
                    }

                    @Override
                    public void onNext(AddressListBean addressListBeans) {
                        baseView.setList(addressListBeans);
                    }
                }));
    }


}
