/*
 * Loads transaction figures for a merchant over a date range and the channel dictionary, then
 * hands each result to the attached view. Each call builds a request bean and sends it through the
 * shared DataHelper. The response is unwrapped by a MyRxUtils transformer and the subscription is
 * registered with addSubscribe. Results reach the view only from onNext, so a call that fails
 * never calls setTrans or setDict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TransBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ProfitContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TransReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfitPresenter extends BaseMvpPresenter<ProfitContact.IView> implements ProfitContact.Presenter {


    /**
     * The helper is read from the application component when the presenter is constructed, so that
     * component must already exist before Dagger builds this presenter.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();


    @Inject
    ProfitPresenter() {
    }

    @Override
    public void tranQuery(String permerNo, String begin, String end) {
        TransReq req = new TransReq(end, begin, permerNo);
        addSubscribe(dataHelper.tranQuery(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<TransBean>(baseView, true) {
                    @Override
                    public void onNext(TransBean transBean) {
                        baseView.setTrans(transBean);
                    }

                }));
    }


    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // Only the channel dictionary type is requested; adding more type names here widens what
        // the single response contains.
        list.add(new String("dict_channel"));
        req.setDictTypes(list);
        // This uses MyDict with handStringResult, so the view gets a List<Dict>, not the single
        // DictBean that the other dict() presenters deliver.
        addSubscribe(dataHelper.MyDict(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<Dict>>(baseView, false) {
                    @Override
                    public void onNext(List<Dict> dictBean) {
                        baseView.setDict(dictBean);
                    }

                }));
    }

}
