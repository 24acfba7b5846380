/*
 * Contract for a bank lookup filtered by bank name, province code and city code. Results are
 * requested one page at a time and arrive as a List<CityBanksBean>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;

import java.util.List;

public interface BBankContact {
    interface IView extends BaseView {
        void setData(List<CityBanksBean> cityBanksBean);
    }
    interface Presenter extends BasePresenter<IView> {
        /**
         * page and pageSize are plain ints, so the caller keeps track of which page comes next.
         */
        void loadData(String bankName, String provinceCode, String cityCode, int page, int pageSize);
    }
}
