/*
 * Loads a goods detail by id through DataHelper.ingoodsdetail, a different method from the
 * goodsDetail call in GoodsDetailPresenter, and passes the unwrapped GoosDetailBean to the view's
 * setData. The subscription is registered through addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.GoosDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.GoodsInDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;

import javax.inject.Inject;

public class GoodsInDetailPresenter extends BaseMvpPresenter<GoodsInDetailContact.IView> implements GoodsInDetailContact.Presenter {

    private DataHelper dataHelper;

    /**
     * DataHelper is read from the static application component, so that component must be ready
     * first.
     */
    @Inject
    GoodsInDetailPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(int id) {
        // The id is wrapped as given, with no range check.
        IdReq req = new IdReq(id);
        addSubscribe(dataHelper.ingoodsdetail(req).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<GoosDetailBean>(baseView, true) {
            @Override
            public void onNext(GoosDetailBean approveBeans) {
                baseView.setData(approveBeans);
            }
        }));
    }

}
