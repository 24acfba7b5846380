/*
 * Loads paged query results and the dict_channel dictionary. loadData() builds the same
 * TranDirQueryReq as DirProfitPresenter but sends it through DataHelper.dirsShare, then passes the
 * TranDirQueryBean to setData. dict() calls DataHelper.dict and hands the whole DictBean to
 * setDict. Each subscription is registered with addSubscribe, and the DataHelper is read once from
 * the application component.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirShareContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.TranDirQueryReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirSharePresenter extends BaseMvpPresenter<DirShareContact.IView> implements DirShareContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DirSharePresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void loadData(String endTime, String deviceType, String orderField, String beginRegDate, int currentPage, int pageSize) {
        // The arguments are reordered into the constructor exactly as in DirProfitPresenter: begin
        // date and order field first, end time and type last.
        TranDirQueryReq tranDirQueryReq=new TranDirQueryReq(beginRegDate,orderField,currentPage,pageSize,endTime,deviceType);
        addSubscribe(dataHelper.dirsShare(tranDirQueryReq)
                .compose(MyRxUtils.<TranDirQueryBean>handResult())
                .subscribeWith(new MySubscriber<TranDirQueryBean>(baseView,true) {

                    @Override
                    public void onNext(TranDirQueryBean dirShareBean) {
                        baseView.setData(dirShareBean);
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq ziReq=new ZiReq();
        ArrayList<String > list=new ArrayList<>();
        list.add(new String("dict_channel"));
        ziReq.setDictTypes(list);
        // The reply is unwrapped with handResult into a single DictBean rather than a List<Dict>,
        // so setDict here takes that bean.
        addSubscribe(dataHelper.dict(ziReq)
                .compose(MyRxUtils.<DictBean>handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView,false) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }
                }));
    }

}
