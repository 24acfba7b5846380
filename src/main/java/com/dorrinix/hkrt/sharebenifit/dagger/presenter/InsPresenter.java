/*
 * Loads a paged team list filtered by time range and channel, and loads the "dict_agent_order"
 * dictionary entries for the view. Both calls build a request, go through DataHelper and a
 * MyRxUtils transformer, and deliver the result to baseView in onNext. Their subscriptions are
 * registered through addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.InsTeamBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InsContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AgentListReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InsPresenter extends BaseMvpPresenter<InsContact.IView> implements InsContact.Presenter {
    /**
     * This is obtained from the application component during construction, so that component must
     * exist before Dagger creates this presenter.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    InsPresenter() {
    }

    @Override
    public void getInsList(String startTime, String endTime, int pageIndex, int pageSize, String channel) {
        // The five arguments are forwarded to AgentListReq in the same order. startTime and
        // endTime stay strings and are not parsed or checked here.
        AgentListReq agentListReq = new AgentListReq(startTime, endTime, pageIndex, pageSize, channel);

        addSubscribe(dataHelper
                .insTeamList(agentListReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<InsTeamBean>(baseView, true) {
                    @Override
                    public void onNext(InsTeamBean loginBean) {
                        baseView.setInsTeamList(loginBean);
                    }
                })
        );
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();

        ArrayList<String> strings = new ArrayList<>();
        // Only the "dict_agent_order" type is requested, unlike the "dict_channel" type requested
        // by HuaboPresenter and ListPresenter.
        strings.add(new String("dict_agent_order"));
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
