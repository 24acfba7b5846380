/*
 * Presenter that searches banks by province, city and bank name, one page at a time. It builds a
 * CityBanksReq from the five arguments and sends it through dataHelper.cityBanks. The reply is
 * filtered with MyRxUtils.handStringResult(), not handResult(), and the list of CityBanksBean goes
 * to setData.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BBankContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.CityBanksReq;

import java.util.List;

import javax.inject.Inject;

public class BBankPresenter extends BaseMvpPresenter<BBankContact.IView> implements BBankContact.Presenter {
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    BBankPresenter() {
    }

    @Override
    public void loadData( String provinceId, String cityId, String bankName, int pageNo,int pageSize) {
        // pageNo and pageSize pass straight through, so the caller keeps track of paging; this
        // presenter stores none.
        CityBanksReq req = new CityBanksReq(provinceId, cityId, bankName, pageNo, pageSize);
        addSubscribe(dataHelper.cityBanks(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<CityBanksBean>>(baseView) {
                    @Override
                    public void onNext(List<CityBanksBean> banksBeans) {
                        baseView.setData(banksBeans);
                    }
                }));
    }
}
