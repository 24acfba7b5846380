/*
 * Feeds a screen with a date-filtered list and its channel dictionary. dateList() sends the date,
 * channel and paging values and passes the DateListBean to setDateLsit. dict() fetches the
 * dict_channel dictionary entries and passes them to setDict. Both requests use the DataHelper
 * taken once from the application component, and each subscription is registered with
 * addSubscribe. The two calls are independent, so the view may issue them in either order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DateListBean;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DateTerminalContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DateListReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DateTerminalPresenter extends BaseMvpPresenter<DateTerminalContact.IView> implements DateTerminalContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DateTerminalPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void dateList(String date, String channel, int page, int pageSize) {
        // DateListReq takes date, page, pageSize, then channel, which is not the order of this
        // method's parameters.
        DateListReq dateListReq=new DateListReq(date,page,pageSize,channel);
        addSubscribe(dataHelper.dateList(dateListReq)
                .compose(MyRxUtils.<DateListBean>handResult())
                .subscribeWith(new MySubscriber<DateListBean>(baseView,false) {
                    @Override
                    public void onNext(DateListBean listBean) {
                        baseView.setDateLsit(listBean);
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq ziReq=new ZiReq();
        ArrayList<String > list=new ArrayList<>();
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
        // Dictionary replies are unwrapped with handStringResult into a List<Dict>, not with
        // handResult.
        addSubscribe(dataHelper.MyDict(ziReq)
                .compose(MyRxUtils.<List<Dict>>handStringResult())
                .subscribeWith(new MySubscriber<List<Dict>>(baseView,false) {
                    @Override
                    public void onNext(List<Dict> dictBean) {
                        baseView.setDict(dictBean);
                    }
                }));
    }


}
