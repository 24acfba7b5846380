/*
 * Queries merchant info page by page. queryInfo builds a QueryInfoReq from merId, page number,
 * page size and sn, calls queryInfo through handResult and delivers the single QueryInfoBean to
 * setQueryInfo.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.QueryInfoBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PageContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.QueryInfoReq;

import javax.inject.Inject;

public class PagePresenter extends BaseMvpPresenter<PageContact.IView> implements PageContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    PagePresenter() {
    }


    @Override
    public void queryInfo(String merId, int pageNo, int pageSize, String sn) {
        QueryInfoReq req = new QueryInfoReq(merId, pageNo, pageSize, sn);
        // The response is decoded as one QueryInfoBean rather than a List, even though the request
        // is paged, and it reaches the view through one setter call.
        addSubscribe(dataHelper.queryInfo(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<QueryInfoBean>(baseView, true) {
                    @Override
                    public void onNext(QueryInfoBean s) {
                        baseView.setQueryInfo(s);
                    }
                }));
    }
}
