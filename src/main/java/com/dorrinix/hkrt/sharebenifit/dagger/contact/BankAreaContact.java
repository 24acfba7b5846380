/*
 * Contract for a three-level lookup: loadProvinces(), then bankCity with a province code, then
 * bankArea with a city code. All three levels report through the one
 * setData(List<ProvincesBankBean>), so the view must remember which level it requested.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.ProvincesBankBean;

import java.util.List;

public interface BankAreaContact {
    interface IView extends BaseView {
        void setData(List<ProvincesBankBean> list);

    }
    interface Presenter extends BasePresenter<IView> {
        void loadProvinces();
        void bankCity(String provinceCode);
        void bankArea(String cityCode);


    }
}
