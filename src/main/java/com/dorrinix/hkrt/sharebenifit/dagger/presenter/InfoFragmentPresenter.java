/*
 * Runs the network calls for a shop information screen. It looks up settlement and rate data by
 * shop number and fetches a paged list keyed by shop. It also covers an error-message lookup, a
 * card submission, settlement and rate updates, bank card image recognition, an RsaBean fetch and
 * adding a termNo to a shop. Each method wraps its arguments in a request object and calls the
 * matching DataHelper method. It then runs the stream through MyRxUtils.handResult() or
 * handStringResult() and delivers the value to the view's callback from onNext. Subscriptions are
 * registered with addSubscribe, and the calls share only dataHelper and baseView.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrMessage;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubmitCard;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InfoFragmentContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.RateReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoPageReq;
import com.dorrinix.hkrt.sharebenifit.req.ShopNoReq;
import com.dorrinix.hkrt.sharebenifit.req.UpSettleReq;

import java.util.List;

import javax.inject.Inject;

public class InfoFragmentPresenter extends BaseMvpPresenter<InfoFragmentContact.IView> implements InfoFragmentContact.Presenter {
    /**
     * This is read from the application component when the presenter is constructed, so that
     * component must be ready before injection.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    InfoFragmentPresenter() {
    }

    @Override
    public void settle(String shopNo) {
        // shopNo is wrapped unchanged into a ShopNoReq, and rate() reuses the same request type.
        ShopNoReq shopNoReq = new ShopNoReq(shopNo);
        addSubscribe(dataHelper
                .settle(shopNoReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<JieSuanBean>(baseView, true) {
                    @Override
                    public void onNext(JieSuanBean loginBean) {
                        baseView.setSettle(loginBean);
                    }
                })
        );
    }

    @Override
    public void rate(String shopNo) {
        ShopNoReq shopNoReq = new ShopNoReq(shopNo);
        addSubscribe(dataHelper
                .rate(shopNoReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<RateBean>(baseView, true) {
                    @Override
                    public void onNext(RateBean loginBean) {

                        baseView.setRate(loginBean);
                    }
                })
        );
    }

    @Override
    public void ss(String shopNo, int page, int size) {
        // The constructor takes page, size, shopNo, which is not this method's parameter order.
        // page and size are both int, so swapping them would still compile. For example, ss("S1",
        // 2, 20) builds ShopNoPageReq(2, 20, "S1").
        ShopNoPageReq shopNoPageReq = new ShopNoPageReq(page, size, shopNo);
        addSubscribe(dataHelper
                .ss(shopNoPageReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<SSBean>>(baseView, true) {
                    @Override
                    public void onNext(List<SSBean> loginBean) {
                        baseView.setSS(loginBean);
                    }
                })
        );
    }

    @Override
    public void getErrMessage(String Code, String Message) {

        // The received code and message are passed to DataHelper.getErrMessage as an ErrMessage.
        // The ErrResultBean reply reaches the view through setErrMessage.
        ErrMessage errMessage = new ErrMessage(Code, Message);
        addSubscribe(dataHelper
                .getErrMessage(errMessage)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<ErrResultBean>(baseView, true) {
                    @Override
                    public void onNext(ErrResultBean noDataBean) {
                        baseView.setErrMessage(noDataBean);
                    }
                })
        );
    }

    @Override
    public void getSubmitCard(String MIYAO, String RandomStr) {
        // Both strings go into SubmitCard in the order they arrive. The reply is delivered through
        // the view's getSubmitCard callback, not a set- method.
        SubmitCard submitCard = new SubmitCard(MIYAO, RandomStr);

        addSubscribe(dataHelper
                .getSubmitCard(submitCard)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.getSubmitCard(noDataBean);
                    }
                })
        );
    }

    @Override
    public void upSettle(final UpSettleReq upSettleReq) {
        addSubscribe(dataHelper
                .upSettle(upSettleReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, true) {
                    @Override
                    public void onNext(EmptyBean loginBean) {
                        baseView.setUpSettle(loginBean);
                    }
                })
        );
    }

    @Override
    public void bankCard(String imgNo, boolean isPic) {
        // isPic travels alongside the image string in Base64Req; this method inspects neither
        // value.
        Base64Req base64Req = new Base64Req(imgNo, isPic);
        addSubscribe(dataHelper
                .bankCard(base64Req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<BankRecogBean>(baseView, true) {
                    @Override
                    public void onNext(BankRecogBean loginBean) {
                        baseView.setBankCard(loginBean);
                    }
                })
        );
    }

    @Override
    public void getRsa() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper
                .getRsa(infoReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
                    @Override
                    public void onNext(RsaBean loginBean) {
                        // Any exception the view throws while handling the RsaBean is caught and
                        // dropped here, so it does not propagate out of onNext.
                        try {
                            baseView.setRsa(loginBean);
                        } catch (Exception e) {

                        }
                    }
                })
        );
    }

    @Override
    public void upRate(RateReq rateReq) {
        // As in upSettle, the RateReq comes from the caller and is forwarded unchanged.
        addSubscribe(dataHelper
                .upRate(rateReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, false) {
                    @Override
                    public void onNext(EmptyBean loginBean) {
                        baseView.setUpRate(loginBean);
                    }
                })
        );
    }

    @Override
    public void addTerm(String shopNo, String termNo) {
        // An SSBean, the same type as the items in the ss() list, serves as the request body here,
        // holding shopNo and termNo.
        SSBean ssBean = new SSBean(shopNo, termNo);
        addSubscribe(dataHelper
                .addTerm(ssBean)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, true) {
                    @Override
                    public void onNext(EmptyBean loginBean) {
                        baseView.setAddTerm(loginBean);
                    }
                })
        );
    }
}
