/*
 * Drives the acceptance terminal page: terminal() posts a date range and channel name to fetch a
 * TerminlBean summary, and dict() fetches the dict_channel dictionary entries. Both go through the
 * shared DataHelper, unwrap responses with MyRxUtils, and deliver results to the view through
 * setTerminal and setDict. The two requests share no state beyond dataHelper, so the view can
 * issue them in any order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminlContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TerminalReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//受理终端页
public class TerminalPresenter extends BaseMvpPresenter<TerminlContact.IView>
        implements TerminlContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TerminalPresenter() {
    }

    //受理终端数据请求
    @Override
    public void terminal(String startTime, String endTime, String channelName) {
        // The three filter values are set on the request unchanged; no null or range check happens
        // here, so any validation rests with the caller or the server.
        TerminalReq terminalReq = new TerminalReq();
        terminalReq.setStartTime(startTime);
        terminalReq.setEndTime(endTime);
        terminalReq.setChannelName(channelName);
        // The explicit type witness makes handResult yield a TerminlBean, which reaches the view
        // in a single onNext; the false flag goes to MySubscriber together with baseView.
        addSubscribe(dataHelper.terminal(terminalReq)
                .compose(MyRxUtils.<TerminlBean>handResult())
                .subscribeWith(new MySubscriber<TerminlBean>(baseView, false) {
                    @Override
                    public void onNext(TerminlBean terminlBean) {
                        baseView.setTerminal(terminlBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));

    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        // Asks for the single dictionary type dict_channel; adding more type names to this list
        // widens the request, and the view receives whatever List<Dict> comes back.
        strings.add(new String("dict_channel"));
        ziReq.setDictTypes(strings);
        // handStringResult is used here rather than handResult, matching the list-shaped response;
        // the whole list goes to setDict in one onNext.
        addSubscribe(dataHelper.MyDict(ziReq)
        .compose(MyRxUtils.<List<Dict>>handStringResult())
        .subscribeWith(new MySubscriber<List<Dict>>(baseView,false) {
            @Override
            public void onNext(List<Dict> dictList) {
                baseView.setDict(dictList);
            }
        }));

    }
}
