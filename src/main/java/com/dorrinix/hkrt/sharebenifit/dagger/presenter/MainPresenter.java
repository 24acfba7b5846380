/*
 * Presenter for the main screen that runs four independent requests: a content fetch, an upgrade
 * check, a getAliToken call and an aliCode lookup by ticket id. Each one goes through
 * handResult(), is registered with addSubscribe and is routed to one view callback. The class
 * stores no ticketId, so any link between aliToken's result and a later aliCode call is made by
 * the caller.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MainContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AliTicketReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.UpGradeReq;

import javax.inject.Inject;

public class MainPresenter extends BaseMvpPresenter<MainContact.IView> implements MainContact.Presenter {
    private DataHelper dataHelper;

    @Inject
    MainPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData() {
        // Of the calls in this class, only this one builds MySubscriber with just baseView and no
        // boolean flag.
        addSubscribe(dataHelper
                .jiyan()
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        // Only the bean's content field reaches the view, not the bean itself, so
                        // null content is passed on as null.
                        baseView.setData(xuZhiBean.getContent());
                    }
                })
        );
    }

    @Override
    public void up() {
        // The platform literal matches the one LoginPresenter puts on its login request.
        UpGradeReq upGradeReq = new UpGradeReq("android");

        addSubscribe(dataHelper
                .upGrade(upGradeReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<UpGradeBean>(baseView,false) {
                    @Override
                    public void onNext(UpGradeBean upGradeBean) {
                        baseView.setUp(upGradeBean);
                    }
                })
        );
    }

    @Override
    public void aliToken() {
        // An InfoReq with no fields set is all this request carries.
        InfoReq req = new InfoReq();

        addSubscribe(dataHelper
                .getAliToken(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliTokenBean>(baseView,true) {
                    @Override
                    public void onNext(AliTokenBean aliTokenBean) {
                        baseView.setAliToken(aliTokenBean);
                    }
                })
        );
    }

    @Override
    public void aliCode(String ticketId) {
        // ticketId is sent unchanged, and no earlier token from aliToken is attached to it here.
        AliTicketReq req = new AliTicketReq();
        req.setTicketId(ticketId);
        addSubscribe(dataHelper
                .aliCode(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AliCodeBean>(baseView,true) {
                    @Override
                    public void onNext(AliCodeBean aliTokenBean) {
                        baseView.setAliCode(aliTokenBean);
                    }
                })
        );
    }
}
