/*
 * Sends the user's text to the server and tells the view when the response comes back. The text is
 * wrapped in a SuggestReq and sent through the shared DataHelper with the handResult transformer.
 * The subscription is registered through addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SuggestContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.SuggestReq;

import javax.inject.Inject;

public class SuggestPresenter extends BaseMvpPresenter<SuggestContact.IView> implements SuggestContact.Presenter {


    /**
     * Taken from the application component when the presenter is constructed.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();


    @Inject
    SuggestPresenter() {
    }

    @Override
    public void loadData(String inputSre) {
        // The input string is placed in the request as given.
        SuggestReq req = new SuggestReq(inputSre);
        addSubscribe(dataHelper.suggest(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView,  true) {
                    // setData is reached only after handResult lets the response through, so the
                    // EmptyBean mainly marks a completed submission.
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        baseView.setData(emptyBean);
                    }

                }));
    }
}
