/*
 * Presenter for a bill screen that loads integral bill pages and the channel dictionary. bill()
 * packs its five arguments into an IntegralBillReq and sends it through dataHelper.integralBill.
 * dict() asks dataHelper.dict for one dictionary type. Both replies are filtered with
 * MyRxUtils.handResult() before going to setBill or setDict. The two calls are independent, and
 * each registers its subscriber with addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.IntegralBillBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BillContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.IntegralBillReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillPresenter extends BaseMvpPresenter<BillContact.IView> implements BillContact.Presenter {
    /**
     * Read from the application component when the presenter is constructed, so that component
     * must already exist.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    BillPresenter() {
    }

    @Override
    public void bill(String billMonth, String channel, int page, int pageSize, String type) {
            // Arguments go into IntegralBillReq in the order billMonth, channel, page, pageSize,
            // type, which must match that constructor. Paging state lives with the caller.
            IntegralBillReq req = new IntegralBillReq(billMonth, channel, page, pageSize, type);
            addSubscribe(dataHelper.integralBill(req)
                    .compose(MyRxUtils.handResult())
                    .subscribeWith(new MySubscriber<IntegralBillBean>(baseView, true) {
                        @Override
                        public void onNext(IntegralBillBean billBean) {
                            baseView.setBill(billBean);
                        }
                    }));
    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        // The request carries a list of dictionary type keys; here it holds exactly one entry,
        // "dict_channel", so the DictBean returned covers only that type.
        ArrayList<String> dictTypes = new ArrayList<>();
        dictTypes.add(new String("dict_channel"));
        req.setDictTypes(dictTypes);
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView, true) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }
                }));
    }


}
