/*
 * Runs the withdrawal page: it loads the TixianBean summary, an RsaBean, the XuZhiBean, the bank
 * card list and a single withdrawal detail, and it submits a withdrawal. Each method builds a
 * request, sends it through the shared DataHelper, unwraps the response with MyRxUtils and calls
 * one view method with the result. goTixian is the only call with its own error handling: an
 * ApiException with code 20010 has its message passed to setURL.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.ApiException;
import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListReq;
import com.dorrinix.hkrt.sharebenifit.bean.GoTixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TixianContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.GoTixianReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import java.util.List;

import javax.inject.Inject;

public class TixianPresenter extends BaseMvpPresenter<TixianContact.IView>
        implements TixianContact.Presenter {

    /**
     * Read from the application component when the presenter is constructed; all six request
     * methods below share it.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    TixianPresenter() {
    }
    //提现页
    @Override
    public void loadData() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.myTixian(infoReq)
                .compose(MyRxUtils.<TixianBean>handResult())
                .subscribeWith(new MySubscriber<TixianBean>(baseView, true) {
                    @Override
                    public void onNext(TixianBean tixianBean) {
                        baseView.setData(tixianBean);
                    }
                }));

    }

    @Override
    public void getRsa() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper.getRsa(infoReq)
                .compose(MyRxUtils.<RsaBean>handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, true) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        // An exception thrown from setRsa is caught and dropped here, so it does
                        // not travel on to MySubscriber's onError.
                        try {
                            baseView.setRsa(rsaBean);

                        } catch (Exception e) {

                        }

                    }
                }));

    }

    @Override
    public void goTixian(double amount, String bankCardId, String payPwd) {
        // amount is a double and is set unchanged, along with bankCardId and payPwd; no rounding
        // or format check happens here, so the view must pass exactly the value to send.
        GoTixianReq goTixianReq = new GoTixianReq();
        goTixianReq.setAmount(amount);
        goTixianReq.setBankCardId(bankCardId);
        goTixianReq.setPayPwd(payPwd);
        addSubscribe(dataHelper.goTixian(goTixianReq)
                .compose(MyRxUtils.<GoTixianBean>handResult())
                .subscribeWith(new MySubscriber<GoTixianBean>(baseView, true) {
                    @Override
                    public void onNext(GoTixianBean goTixianBean) {
                        baseView.setGoTixian(goTixianBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the usual MySubscriber error handling still
                        // applies before the special case below.
                        super.onError(t);
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            String url = apiException.getMsg();
                            // Only code 20010 is handled; other codes and errors that are not
                            // ApiException get only the default handling from super.onError. The
                            // switch compares strings, so getCode() returns a String.
                            switch (apiException.getCode()) {
                                case "20010"://20010 时错误信息为跳转链接
                                    baseView.setURL(url);
                            }
                        }
                    }
                }));

    }

    @Override
    public void xuZhi() {
        InfoReq infoReq = new InfoReq();

        addSubscribe(dataHelper.xuZhi(infoReq)
                .compose(MyRxUtils.<XuZhiBean>handResult())
                .subscribeWith(new MySubscriber<XuZhiBean>(baseView, true) {
                    @Override
                    public void onNext(XuZhiBean xuZhiBean) {
                        baseView.setXuZhi(xuZhiBean);
                    }
                }));

    }

    @Override
    public void tiXianDetail(int id) {
        // The id of the withdrawal record goes into IdReq; unlike the other calls here, this one
        // passes false to MySubscriber.
        IdReq idReq=new IdReq(id);
        idReq.setId(id);
        addSubscribe(dataHelper.tiXianDetail(idReq)
                .compose(MyRxUtils.<TixianDetailBean>handResult())
                .subscribeWith(new MySubscriber<TixianDetailBean>(baseView,false) {
                    @Override
                    public void onNext(TixianDetailBean tixianDetailBean) {
                        baseView.setTixianDetail(tixianDetailBean);
                    }
                }));
    }

    @Override
    public void getBanklist(int page, int pageSize) {
        CardListReq cardListReq = new CardListReq();
        // page and pageSize go into CardListReq as given, so paging bounds are chosen by the
        // caller; the whole page arrives in one onNext as a List<CardListBean>.
        cardListReq.setPage(page);
        cardListReq.setPageSize(pageSize);
        addSubscribe(dataHelper.cardList(cardListReq)
                .compose(MyRxUtils.<List<CardListBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<CardListBean>>(baseView, true) {
                    @Override
                    public void onNext(List<CardListBean> cardListBeans) {
                        baseView.setBankList(cardListBeans);
                    }
                }));
    }
}
