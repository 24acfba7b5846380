/*
 * Loads share data for a merchant number and a start and end value, plus the channel dictionary,
 * and hands each result to the view. Both requests go through the shared DataHelper with
 * handResult and are registered through addSubscribe. The view gets setShare or setDict only on a
 * successful emission.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ShareContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TransReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class SharePresenter extends BaseMvpPresenter<ShareContact.IView> implements ShareContact.Presenter {

    /**
     * Taken from the application component when the presenter is constructed.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    SharePresenter() {

    }

    @Override
    public void share(String permerNO, String start, String end) {
        // TransReq is built with the merchant number first, then start, then end.
        TransReq req = new TransReq(permerNO, start, end);
        addSubscribe(dataHelper.share(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<TransBean>(baseView, false) {
                    @Override
                    public void onNext(TransBean bean) {
                        baseView.setShare(bean);
                    }

                }));
    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // The channel dictionary is the only type requested; the view receives it as one DictBean.
        list.add(new String("dict_channel"));
        req.setDictTypes(list);
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView, false) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }

                }));
    }
}
