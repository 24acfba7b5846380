/*
 * Drives an order detail screen. Each method wraps the order number in an OrderNoReq and makes one
 * DataHelper call, passes the result through a MyRxUtils transformer, and forwards the decoded
 * bean to the view's matching setter. detail and inDetail call different endpoints but both report
 * to setDetail, so the view cannot tell which one answered. Every subscription goes to
 * addSubscribe from BaseMvpPresenter, and the only state shared between calls is dataHelper.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.OrderDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OrderDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.OrderNoReq;

import javax.inject.Inject;

public class OrderDetailPresenter extends BaseMvpPresenter<OrderDetailContact.IView> implements OrderDetailContact.Presenter {

    /**
     * Fetched from the application component when the presenter is constructed rather than
     * injected, so that component must already exist before any presenter of this class is
     * created.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OrderDetailPresenter() {
    }

    @Override
    public void detail(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        // subscribeWith returns the same subscriber it was given, so addSubscribe receives the
        // MySubscriber whose onNext pushes the bean to the view.
        addSubscribe(dataHelper.orderDetail(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<OrderDetailBean>(baseView, true) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        baseView.setDetail(orderDetailBean);
                    }
                }));
    }

    @Override
    public void inDetail(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.inOrderDetail(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<OrderDetailBean>(baseView, true) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        baseView.setDetail(orderDetailBean);
                    }
                }));
    }

    @Override
    public void cancel(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.orderCancel(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setCancel(noDataBean);
                    }
                }));
    }

    @Override
    public void order2Pay(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.order2Pay(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean listBeans) {
                        baseView.setOrder2Pay(listBeans);
                    }
                }));
    }
}
