/*
 * Loads paged query results and the dict_channel dictionary. loadData() packs an end time, a type,
 * an order field, a begin date and paging values into TranDirQueryReq, sends it with
 * DataHelper.tranDirQuery and passes the TranDirQueryBean to setData. dict() passes the List<Dict>
 * reply to setDict. Both calls use the DataHelper fetched from the application component and are
 * registered with addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirProfitContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TranDirQueryReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DirProfitPresenter extends BaseMvpPresenter<DirProfitContact.IView> implements DirProfitContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DirProfitPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(String endTime, String deviceType, String orderField, String beginRegDate, int currentPage, int pageSize) {
        // TranDirQueryReq takes beginRegDate, orderField, currentPage, pageSize, endTime,
        // deviceType, which is not this method's order; for example endTime, the first parameter
        // here, becomes the fifth constructor argument.
        TranDirQueryReq tranDirQueryReq=new TranDirQueryReq(beginRegDate,orderField,currentPage,pageSize,endTime,deviceType);
        addSubscribe(dataHelper.tranDirQuery(tranDirQueryReq)
                .compose(MyRxUtils.<TranDirQueryBean>handResult())
                .subscribeWith(new MySubscriber<TranDirQueryBean>(baseView,false) {
                    @Override
                    public void onNext(TranDirQueryBean tranDirQueryBean) {
                        baseView.setData(tranDirQueryBean);
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq ziReq=new ZiReq();
        ArrayList<String > list=new ArrayList<>();
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
        // Uses MyDict with handStringResult, whereas DirSharePresenter uses dict with handResult
        // for the same dictionary type.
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
