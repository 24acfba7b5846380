/*
 * Drives the OldOrderPageContact view. It loads one page of orders filtered by a status string and
 * runs three actions on a single order identified by its order number: orderShou, order2Pay and
 * cancelOrder. Each call wraps its arguments in a request bean, sends it through the shared
 * DataHelper, unwraps the reply with MyRxUtils.handResult, and forwards the bean to the view from
 * a MySubscriber registered with addSubscribe. Calls are independent and nothing is cached, so
 * after an action the view has to request any list refresh itself.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MyOrderListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OldOrderPageContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.MyOrderListReq;
import com.dorrinix.hkrt.sharebenifit.req.OrderNoReq;

import javax.inject.Inject;

public class OldOrderPagePresenter extends BaseMvpPresenter<OldOrderPageContact.IView> implements OldOrderPageContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OldOrderPagePresenter() {
    }

    @Override
    public void orderList(int page, int pageSize, String status) {
        // page, pageSize and status are passed to the MyOrderListReq constructor in that order,
        // with no checks made here.
        MyOrderListReq req = new MyOrderListReq(page, pageSize, status);
        addSubscribe(dataHelper.orderList(req)
                .compose(MyRxUtils.<MyOrderListBean>handResult())
                .subscribeWith(new MySubscriber<MyOrderListBean>(baseView, true) {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        baseView.setOrderList(myOrderListBean);
                    }
                }));
    }

    @Override
    public void orderShou(String orderNo) {
        // The three order actions share OrderNoReq and differ only in the DataHelper endpoint, the
        // result bean and the view setter.
        OrderNoReq req = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.orderShou(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, true) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setOrderShou(noDataBean);
                    }
                }));
    }

    @Override
    public void order2Pay(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        // This call yields a SubOrderBean rather than a NoDataBean, and the view receives it
        // through setOrder2Pay.
        addSubscribe(dataHelper.order2Pay(req)
                .compose(MyRxUtils.<SubOrderBean>handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean subOrderBean) {
                        baseView.setOrder2Pay(subOrderBean);
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        // Unlike the other calls in this presenter, the subscriber here is built with false as its
        // second argument.
        addSubscribe(dataHelper.orderCancel(req)
                .compose(MyRxUtils.<NoDataBean>handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setCancel(noDataBean);

                    }
                }));
    }
}
