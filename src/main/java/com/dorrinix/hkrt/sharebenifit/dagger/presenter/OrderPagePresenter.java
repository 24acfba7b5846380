/*
 * Backs an order list screen with five independent requests: a paged order list, two actions keyed
 * by order number, cancellation, and deleting an application by numeric id. Each method builds its
 * request object, calls the matching DataHelper method, composes a MyRxUtils transformer and
 * passes the decoded result to one view setter. The list call uses handStringResult and the rest
 * use handResult. Page number and size come from the caller, so paging state is held outside this
 * presenter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SubOrderBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.OrderPageContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ApplyIdReq;
import com.dorrinix.hkrt.sharebenifit.req.MerListReq;
import com.dorrinix.hkrt.sharebenifit.req.OrderNoReq;

import java.util.List;

import javax.inject.Inject;

public class OrderPagePresenter extends BaseMvpPresenter<OrderPageContact.IView> implements OrderPageContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    OrderPagePresenter() {
    }

    @Override
    public void orderList(String orderNo, int pageNo, int pageSize, String status) {
        // The four arguments go into MerListReq in the order received, and nothing here checks
        // that pageNo or pageSize is positive.
        MerListReq req = new MerListReq(orderNo, pageNo, pageSize, status);

        // Each response reaches setOrderList as one whole List, and no merging of pages happens
        // here.
        addSubscribe(dataHelper.merList(req).compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<MerListBean>>(baseView, true) {
                    @Override
                    public void onNext(List<MerListBean> listBeans) {
                        baseView.setOrderList(listBeans);
                    }
                }));

    }

    @Override
    public void orderShou(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        addSubscribe(dataHelper.orderShou(req).compose(MyRxUtils.handResult())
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
        // Builds the same request and callback as OrderDetailPresenter.order2Pay, so both screens
        // receive a SubOrderBean through setOrder2Pay.
        addSubscribe(dataHelper.order2Pay(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<SubOrderBean>(baseView, true) {
                    @Override
                    public void onNext(SubOrderBean listBeans) {
                        baseView.setOrder2Pay(listBeans);
                    }
                }));
    }


    @Override
    public void cancelOrder(String orderNo) {
        OrderNoReq req = new OrderNoReq(orderNo);
        // cancelOrder passes false to MySubscriber, like delApply, while the list and action calls
        // pass true.
        addSubscribe(dataHelper.orderCancel(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView, false) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setCancel(noDataBean);
                    }
                }));
    }

    @Override
    public void delApply(int applyId) {
        // The only request here keyed by an int id instead of an order number, so it uses
        // ApplyIdReq.
        ApplyIdReq req = new ApplyIdReq(applyId);
        addSubscribe(dataHelper.delApply(req).compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<EmptyBean>(baseView, false) {
                    @Override
                    public void onNext(EmptyBean s) {
                        baseView.setApply(s);
                    }
                }));
    }
}
