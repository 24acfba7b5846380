/*
 * Drives the bank-card screen by requesting the paged card list, fetching an RSA key object and
 * deleting a card, then passing each server result to the MyBankCardContact view. Every call
 * follows one pattern: build a request bean, get an observable from the shared DataHelper, unwrap
 * it with a MyRxUtils transformer, subscribe a MySubscriber bound to the view, and register that
 * subscriber through addSubscribe from BaseMvpPresenter. Apart from the DataHelper, the presenter
 * keeps no state between calls.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListReq;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyBankCardContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DeleteBankReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;

import java.util.List;

import javax.inject.Inject;

public class MyBankCardPresenter extends BaseMvpPresenter<MyBankCardContact.IView> implements MyBankCardContact.Presenter {

    /**
     * Read while the presenter is being constructed, so the application component must already
     * exist by then.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    MyBankCardPresenter() {
    }

    @Override
    public void loadData(int pageNumber, int pageSize) {
        // Page number and size are copied unchanged; the presenter neither checks them nor
        // remembers which page was last loaded.
        CardListReq req = new CardListReq();
        req.setPage(pageNumber);
        req.setPageSize(pageSize);
        // The list result is unwrapped with handStringResult, as every List-typed call in these
        // presenters is, rather than handResult.
        addSubscribe(dataHelper.cardList(req)
                .compose(MyRxUtils.<List<CardListBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<CardListBean>>(baseView, true) {
                    @Override
                    public void onNext(List<CardListBean> cardListBeans) {
                        baseView.setData(cardListBeans);
                    }
                }));
    }

    @Override
    public void getRsa() {
        InfoReq req = new InfoReq();
        addSubscribe(dataHelper.getRsa(req).compose(MyRxUtils.<RsaBean>handResult())
                .subscribeWith(new MySubscriber<RsaBean>(baseView, false) {
                    @Override
                    public void onNext(RsaBean rsaBean) {
                        // An exception from the view's setRsa is caught and printed here, so it
                        // never reaches the subscriber's error path.
                        try {
                            baseView.setRsa(rsaBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void deleteBank(String key, String code) {
        DeleteBankReq req = new DeleteBankReq();
        // The second argument is sent as the pay password and the first as the card id.
        req.setPayPwd(code);
        req.setId(key);
        addSubscribe(dataHelper.deleteBank(req).compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setDeleteBank(noDataBean);
                    }
                }));
    }
}
