/*
 * Backs a paged terminal list screen: terminalSub() requests one page filtered by sn, agent code
 * and a date range, and dict() loads the dict_channel dictionary entries. Both use the shared
 * DataHelper and MyRxUtils, with results reaching the view through setTer and setDict. When the
 * page request fails, the view additionally gets setOnError after MySubscriber's own error
 * handling.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalSubBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminlSubContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TerminalSubReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TerminalSubPresenter extends BaseMvpPresenter<TerminlSubContact.IView>
        implements TerminlSubContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TerminalSubPresenter() {
    }

    @Override
    public void terminalSub(String snNO, String endTime, int page, int limit, String agentCode, String startTime) {
        // The parameter order of this method differs from the TerminalSubReq constructor order
        // (agentCode, endTime, page, limit, snNO, startTime); since several are Strings, a
        // misaligned edit would swap fields without any compile error.
        TerminalSubReq terminalSubReq = new TerminalSubReq(agentCode, endTime, page, limit, snNO, startTime);
        addSubscribe(dataHelper.terminalSub(terminalSubReq)
                .compose(MyRxUtils.<TerminalSubBean>handResult())
                .subscribeWith(new MySubscriber<TerminalSubBean>(baseView, false) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so MySubscriber's shared error handling still
                        // happens, then setOnError lets the view react; dropping the super call
                        // would skip that shared handling.
                        super.onError(e);
                        baseView.setOnError();
                    }

                    @Override
                    public void onNext(TerminalSubBean terminalSubBean) {
                        baseView.setTer(terminalSubBean);
                    }
                }));

    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();
        ArrayList<String> strings = new ArrayList<>();
        // Same single-type dictionary request as the channel lookup in TerminalPresenter; none of
        // the page or filter values from terminalSub are involved.
        strings.add(new String("dict_channel"));
        ziReq.setDictTypes(strings);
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
