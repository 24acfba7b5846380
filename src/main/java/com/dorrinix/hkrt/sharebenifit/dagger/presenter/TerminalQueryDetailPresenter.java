/*
 * Serves the terminal query detail screen through three calls: terminalDetail() looks up terminals
 * matching a search string, getCanUserList() fetches the activities a given sn may switch to, and
 * changeActivity() submits the switch. Each builds a request, runs it through the shared
 * DataHelper, unwraps it with MyRxUtils, and hands the result to one view callback. A flow of
 * getCanUserList to fill a choice list, then changeActivity with a chosen id, fits these calls,
 * but the code does not enforce that order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalCanUseActivityBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalQueryDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalQueryDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TerminalChangeActivityReq;
import com.dorrinix.hkrt.sharebenifit.req.TerminalDetailReq;

import java.util.List;

import javax.inject.Inject;

public class TerminalQueryDetailPresenter extends BaseMvpPresenter<TerminalQueryDetailContact.IView>
        implements TerminalQueryDetailContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TerminalQueryDetailPresenter() {
    }

    @Override
    public void terminalDetail(String search) {
        // The same TerminalDetailReq type carries either a search string here or an sn in
        // getCanUserList, filled through its single-argument constructor.
        TerminalDetailReq terminalDetailReq = new TerminalDetailReq(search);
        addSubscribe(dataHelper.terminalDetail(terminalDetailReq)
                .compose(MyRxUtils.<List<TerminalQueryDetailBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<TerminalQueryDetailBean>>(baseView, false) {
                    @Override
                    public void onNext(List<TerminalQueryDetailBean> terminalQueryDetailBeans) {
                        baseView.setView(terminalQueryDetailBeans);
                    }
                }));
    }

    /**
     * 查询该终端可修改的返现活动
     */
    @Override
    public void getCanUserList(String sn) {
        TerminalDetailReq terminalDetailReq = new TerminalDetailReq(sn);
        addSubscribe(dataHelper.queryTermianlActivity(terminalDetailReq)
                .compose(MyRxUtils.<List<TerminalCanUseActivityBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<TerminalCanUseActivityBean>>(baseView, true) {
                    @Override
                    public void onNext(List<TerminalCanUseActivityBean> data) {
                        baseView.showChangeList(data);
                    }
                }));
    }

    /**
     * 修改活动
     */
    @Override
    public void changeActivity(String sn, Integer activityId) {
        // activityId is a boxed Integer, so a null id reaches the request as it is; the outcome is
        // reported only through showChangeResult with a NoDataBean, unwrapped by handResult rather
        // than the list-oriented handStringResult.
        TerminalChangeActivityReq req = new TerminalChangeActivityReq(sn, activityId);
        addSubscribe(dataHelper.changeTermianlActivity(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.showChangeResult(noDataBean);
                    }
                }));
    }
}
