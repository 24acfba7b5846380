/*
 * Loads a list of areas under a parent code and shows it. city() wraps the code in MyAreaReq,
 * calls DataHelper.haiArea, unwraps the list with MyRxUtils.handStringResult() and passes it to
 * the view's setCity. The DataHelper comes from the application component at construction.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CityContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.MyAreaReq;

import java.util.List;

import javax.inject.Inject;

public class CityPresenter extends BaseMvpPresenter<CityContact.IView> implements CityContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    CityPresenter() {
        this.dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void city(String parentCode) {
        MyAreaReq myAreaReq=new MyAreaReq(parentCode);
        addSubscribe(dataHelper.haiArea(myAreaReq)
                .compose(MyRxUtils.<List<MyAreaBean>>handStringResult())
                .subscribeWith(new MySubscriber<List<MyAreaBean>>(baseView) {
                    @Override
                    public void onNext(List<MyAreaBean> myAreaBean) {
                        baseView.setCity(myAreaBean);
                    }
                }));
    }
}
