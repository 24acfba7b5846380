/*
 * Loads a paged detail list for one unit id within a start and end time, plus the channel
 * dictionary, and passes each result to the view. Both requests use the shared DataHelper and the
 * handResult transformer and are registered through addSubscribe. The view gets setDirDetail and
 * setDict only when a response comes through.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DictBean;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ShareDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DirDetailReq;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShareDetailPresenter extends BaseMvpPresenter<ShareDetailContact.IView> implements ShareDetailContact.Presenter {

    /**
     * Taken from the application component at construction time.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    ShareDetailPresenter() {

    }

    @Override
    public void dirDetail(String secondDirectUnitId, int pageNum, int pageSize, String startTime, String endTime) {
        // Paging and the time window are passed through unchanged, so the caller must track
        // pageNum itself to load the next page.
        DirDetailReq req = new DirDetailReq(secondDirectUnitId, pageNum, pageSize, startTime, endTime);
        addSubscribe(dataHelper.shareDetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DirDetailBean>(baseView, false) {
                    @Override
                    public void onNext(DirDetailBean dirDetailBean) {
                        baseView.setDirDetail(dirDetailBean);
                    }

                }));
    }

    @Override
    public void dict() {
        ZiReq req = new ZiReq();
        ArrayList<String> list = new ArrayList<>();
        // Only the dict_channel type is requested.
        list.add(new String("dict_channel"));
        req.setDictTypes(list);
        // This goes through dict with handResult and delivers one DictBean, unlike the MyDict call
        // that yields a List<Dict>.
        addSubscribe(dataHelper.dict(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<DictBean>(baseView, false) {
                    @Override
                    public void onNext(DictBean dictBean) {
                        baseView.setDict(dictBean);
                    }

                }));
    }
}
