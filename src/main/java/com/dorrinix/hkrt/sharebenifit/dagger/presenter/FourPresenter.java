/*
 * Fetches several independent results from the shared DataHelper for one view: the FourBean from
 * getInfo, an Ali token, an Ali code for a ticket id, a XuZhiBean level result, a list of
 * share-image strings and an UpGradeBean requested for the android platform. Each method sends its
 * own request, unwraps the reply with MyRxUtils and passes the result to a matching view setter,
 * with every subscription registered through addSubscribe. The calls share no state, so they may
 * be issued in any order or repeated.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.FourContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AliTicketReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.UpGradeReq;

import java.util.List;

import javax.inject.Inject;

public class FourPresenter extends BaseMvpPresenter<FourContact.IView> implements FourContact.Presenter {
    private DataHelper dataHelper;

    /**
     * DataHelper is read from the static application component once, at construction.
     */
    @Inject
    FourPresenter() {
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData() {
        InfoReq infoReq = new InfoReq();
        // Every subscriber in this class is built with the flag true, unlike the false used
        // throughout EditPsdPresenter and ForgetPayPsdPresenter.
        addSubscribe(dataHelper.getInfo(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<FourBean>(baseView, true) {
            @Override
            public void onNext(FourBean fourBean) {
                baseView.setData(fourBean);
            }
        }));
    }

    @Override
    public void aliToken() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getAliToken(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<AliTokenBean>(baseView, true) {
            @Override
            public void onNext(AliTokenBean aliTokenBean) {
                baseView.setAliToken(aliTokenBean);
            }
        }));
    }

    @Override
    public void aliCode(String ticketId) {
        // The ticketId is copied into the request as given, and aliCode does not depend on any
        // state kept from aliToken.
        AliTicketReq aliTicketReq = new AliTicketReq();
        aliTicketReq.setTicketId(ticketId);
        addSubscribe(dataHelper.aliCode(aliTicketReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<AliCodeBean>(baseView, true) {
            @Override
            public void onNext(AliCodeBean aliCodeBean) {
                baseView.setAliCode(aliCodeBean);
            }
        }));
    }

    @Override
    public void level() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.level(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
            @Override
            public void onNext(XuZhiBean aliCodeBean) {
                baseView.setLevel(aliCodeBean);
            }
        }));
    }

    @Override
    public void shareImgs() {
        InfoReq infoReq = new InfoReq();
        // The reply is a list of strings, so it goes through handStringResult instead of
        // handResult before reaching setShareImgs.
        addSubscribe(dataHelper.shareImgs(infoReq).compose(MyRxUtils.handStringResult()).subscribeWith(new MySubscriber<List<String>>(baseView, true) {
            @Override
            public void onNext(List<String> aliCodeBean) {
                baseView.setShareImgs(aliCodeBean);
            }
        }));
    }

    @Override
    public void up() {
        // Only the fixed platform string android is passed to the request constructor.
        UpGradeReq infoReq = new UpGradeReq("android");
        addSubscribe(dataHelper.upGrade(infoReq).compose(MyRxUtils.handResult()).subscribeWith(new MySubscriber<UpGradeBean>(baseView, true) {
            @Override
            public void onNext(UpGradeBean aliCodeBean) {
                baseView.setUp(aliCodeBean);
            }
        }));
    }


}
