/*
 * Fetches a paged goods list for one goods type and the "dict_channel" dictionary for a goods
 * screen. Each call builds a request, runs it through DataHelper and MyRxUtils.handResult(), and
 * hands the bean to baseView in onNext. Subscriptions go through addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoodsListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.IntegralContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.GoodsListReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class IntegralPresenter extends BaseMvpPresenter<IntegralContact.IView> implements IntegralContact.Presenter {
    /**
     * This is read from the application component while constructing, so that component must be
     * set up first.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    IntegralPresenter() {

    }

    @Override
    public void in_goods(String goodsTypeId, int page, int size) {
        // The arguments keep their order into GoodsListReq: goodsTypeId, page, size. page and size
        // are both int, so swapping them would still compile.
        GoodsListReq integralReq = new GoodsListReq(goodsTypeId, page, size);
        addSubscribe(dataHelper
                .in_goods(integralReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<GoodsListBean>(baseView, false) {
                    @Override
                    public void onNext(GoodsListBean loginBean) {
                        baseView.setGoods(loginBean);
                    }
                })
        );
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();

        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        ziReq.setDictTypes(strings);

        // This uses DataHelper.dict with handResult and a single DictBean. HuaboPresenter and
        // ListPresenter request the same type through MyDict with handStringResult and get a
        // List<Dict>, so this view's setDict must accept a DictBean.
        addSubscribe(dataHelper
                .dict(ziReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView, false) {
                    @Override
                    public void onNext(DictBean loginBean) {
                        baseView.setDict(loginBean);
                    }
                })
        );
    }
}
