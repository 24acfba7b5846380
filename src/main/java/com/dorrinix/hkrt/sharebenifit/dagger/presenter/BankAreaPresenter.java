/*
 * Presenter for a three-level bank region picker that loads provinces, then the cities in a
 * province, then the areas in a city. Each step sends its request through DataHelper and filters
 * the reply with MyRxUtils.handStringResult(). All three deliver a List of ProvincesBankBean to
 * the same setData method. The view therefore gets no hint from the call itself about which level
 * a list belongs to, and must track which request it last made.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.ProvincesBankBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BankAreaContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.BankCityReq;

import java.util.List;

import javax.inject.Inject;

public class BankAreaPresenter extends BaseMvpPresenter<BankAreaContact.IView> implements BankAreaContact.Presenter {

    /**
     * Taken from the application component at construction, so that component must be ready before
     * this presenter is built.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();
    @Inject
    BankAreaPresenter(){}

    @Override
    public void loadProvinces() {
        // Needs no request object; the province list is the starting point for bankCity and
        // bankArea.
        addSubscribe(dataHelper.provinceB()
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<ProvincesBankBean>>(baseView) {
                    @Override
                    public void onNext(List<ProvincesBankBean> provinceBeans) {
                        baseView.setData(provinceBeans);
                    }
                }));
    }

    @Override
    public void bankCity(String provinceId) {
        // Only the province field is set, and the city field is left as BankCityReq's default.
        BankCityReq req = new BankCityReq();
        req.setProvince(provinceId);
        addSubscribe(dataHelper.bankCity(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<ProvincesBankBean>>(baseView) {
                    @Override
                    public void onNext(List<ProvincesBankBean> provinceBeans) {
                        baseView.setData(provinceBeans);
                    }
                }));
    }

    @Override
    public void bankArea(String cityId) {
        // Only the city field is set here, the reverse of bankCity, even though both use the same
        // request type.
        BankCityReq req = new BankCityReq();
        req.setCity(cityId);
        addSubscribe(dataHelper.bankArea(req)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<ProvincesBankBean>>(baseView) {
                    @Override
                    public void onNext(List<ProvincesBankBean> provinceBeans) {
                        baseView.setData(provinceBeans);
                    }
                }));
    }
}
