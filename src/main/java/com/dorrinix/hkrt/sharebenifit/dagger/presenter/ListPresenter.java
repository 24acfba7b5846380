/*
 * Queries a paged list filtered by time range and manage status, and loads the "dict_channel" and
 * "dict_terminal_manager_status" dictionaries for the view. Both calls pass through DataHelper and
 * MyRxUtils.handStringResult(), then a MySubscriber bound to baseView that is registered with
 * addSubscribe. Query failures are also reported to the view.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.QueryBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ListContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.QueryReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListPresenter extends BaseMvpPresenter<ListContact.IView> implements ListContact.Presenter {
    /**
     * This is resolved from the application component during construction, so that component must
     * already exist.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    ListPresenter() {
    }

    @Override
    public void query(String startTime, String endTime, int pageIndex, int pageSize, String manage_status) {
        // The five arguments go into QueryReq in the same order, and manage_status is passed
        // exactly as received.
        QueryReq queryReq = new QueryReq(startTime, endTime, pageIndex, pageSize, manage_status);
        addSubscribe(dataHelper
                .query(queryReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<QueryBean>>(baseView, true) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the subscriber's own error handling still
                        // happens, and then setOnError lets the view react to the failed query.
                        // Only query() overrides onError; dict() does not.
                        super.onError(e);
                        baseView.setOnError();
                    }

                    @Override
                    public void onNext(List<QueryBean> loginBean) {
                        baseView.setQuery(loginBean);
                    }
                })
        );
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();

        // Both types are requested in a single call, so one setDict call carries the reply for
        // both.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        strings.add(new String("dict_terminal_manager_status"));
        ziReq.setDictTypes(strings);

        addSubscribe(dataHelper
                .MyDict(ziReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<Dict>>(baseView, false) {
                    @Override
                    public void onNext(List<Dict> loginBean) {
                        baseView.setDict(loginBean);
                    }
                })
        );
    }
}
