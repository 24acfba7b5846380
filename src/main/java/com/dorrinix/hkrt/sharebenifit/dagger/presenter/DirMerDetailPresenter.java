/*
 * Fetches one record's detail by an integer id. dirMerDetail() wraps the id in IdReq, calls
 * DataHelper.dirMerDetail, unwraps the reply with handResult and hands the DirMerDetailBean to the
 * view's setDetail. The DataHelper is read once from the application component when the presenter
 * is built.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirMerDetailContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;

import javax.inject.Inject;

public class DirMerDetailPresenter extends BaseMvpPresenter<DirMerDetailContact.IView> implements DirMerDetailContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    DirMerDetailPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void dirMerDetail(int id) {
        IdReq idReq=new IdReq(id);
        idReq.setId(id);
        addSubscribe(dataHelper.dirMerDetail(idReq)
                .compose(MyRxUtils.<DirMerDetailBean>handResult())
                .subscribeWith(new MySubscriber<DirMerDetailBean>(baseView,false) {
                    @Override
                    public void onNext(DirMerDetailBean dirMerDetailBean) {
                        baseView.setDetail(dirMerDetailBean);
                    }
                }));
    }

}
