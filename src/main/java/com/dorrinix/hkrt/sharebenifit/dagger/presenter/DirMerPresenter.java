/*
 * Loads a paged list and the dict_mer_order dictionary for the same view. dirMerList() copies its
 * five arguments into a DirMerListReq through setters, sends it with DataHelper.dirMerlist and
 * passes the DirMerListBean to setDirMerList. dict() requests one dictionary type and passes the
 * List<Dict> reply to setDict. Both subscriptions are registered with addSubscribe, and the two
 * requests do not depend on each other.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirMerContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DirMerListReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DirMerPresenter extends BaseMvpPresenter<DirMerContact.IView> implements DirMerContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DirMerPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void dirMerList(String deviceType, String orderField, String beginRegDate, int currentPage, int pageSize) {
        DirMerListReq dirMerListReq=new DirMerListReq();
        dirMerListReq.setStartTime(deviceType);
        dirMerListReq.setEndTime(orderField);
        dirMerListReq.setOrderType(beginRegDate);
        // currentPage and pageSize are passed through without checks, so the paging bounds are
        // whatever the caller supplies.
        dirMerListReq.setPage(currentPage);
        dirMerListReq.setPageSize(pageSize);
        addSubscribe(dataHelper.dirMerlist(dirMerListReq)
                .compose(MyRxUtils.<DirMerListBean>handResult())
                .subscribeWith(new MySubscriber<DirMerListBean>(baseView,true) {
                    @Override
                    public void onNext(DirMerListBean dirMerListBean) {
                        baseView.setDirMerList(dirMerListBean);
                    }
                }));
    }

    @Override
    public void dict() {
        ZiReq ziReq=new ZiReq();
        ArrayList<String > list=new ArrayList<>();
        // This view asks for dict_mer_order, where the other dictionary loaders in these
        // presenters ask for dict_channel.
        list.add(new String("dict_mer_order"));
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
