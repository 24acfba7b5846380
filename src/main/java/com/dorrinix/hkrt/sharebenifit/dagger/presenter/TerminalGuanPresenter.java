/*
 * Loads the terminal management screen data: terminalGuan() sends an empty InfoReq through the
 * shared DataHelper, unwraps the response with MyRxUtils.handResult(), and passes the resulting
 * TerminalManagerBean to the view's setTerminal. The subscription is registered with addSubscribe
 * from BaseMvpPresenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalManagerBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalGuanContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import javax.inject.Inject;

//终端管理页
public class TerminalGuanPresenter extends BaseMvpPresenter<TerminalGuanContact.IView>
        implements TerminalGuanContact.Presenter {
    /**
     * Read from the application component when the presenter is constructed rather than injected,
     * so MyApplication's component must already exist by then.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TerminalGuanPresenter() {
    }


    @Override
    public void terminalGuan() {
        InfoReq infoReq = new InfoReq();
        // Only onNext is overridden, so errors and completion are left to MySubscriber's own
        // handling, which also receives baseView and the true flag.
        addSubscribe(dataHelper.terminalGuan(infoReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<TerminalManagerBean>(baseView, true) {
                    @Override
                    public void onNext(TerminalManagerBean terminalManagerBean) {
                        baseView.setTerminal(terminalManagerBean);
                    }
                }));
    }
}
