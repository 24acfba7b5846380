/*
 * Loads paged detail records bounded by a settle date and a start and end time, along with the
 * dict_channel dictionary for the same view. dirDetail() builds a DirDetailReq and passes the
 * DirDetailBean to setDirDetail. dict() sends a one-entry dictionary-type list and passes the
 * List<Dict> reply to setDict. Both calls go through the DataHelper taken from the application
 * component, and both register their subscriptions with addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DirDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DirDetailPresenter extends BaseMvpPresenter<DirDetailContact.IView> implements DirDetailContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DirDetailPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void dirDetail(String daySettleDate, int page, int pageSize, String endTime, String startTime) {
        // DirDetailReq receives endTime before startTime, which matches this method's own
        // parameter order.
        DirDetailReq dirDetailReq=new DirDetailReq(daySettleDate,page,pageSize,endTime,startTime);
        addSubscribe(dataHelper.dirDetail(dirDetailReq)
                .compose(MyRxUtils.<DirDetailBean>handResult())
                .subscribeWith(new MySubscriber<DirDetailBean>(baseView,false) {
                    @Override
                    public void onNext(DirDetailBean dirDetailBean) {
                        baseView.setDirDetail(dirDetailBean);
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq ziReq=new ZiReq();
        // The type list holds a single name, dict_channel, so this call asks for one dictionary
        // type only.
        ArrayList<String > list=new ArrayList<>();
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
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
