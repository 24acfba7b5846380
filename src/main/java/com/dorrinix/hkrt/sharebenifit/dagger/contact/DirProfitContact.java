/*
 * Contract for a paged, filtered list with a dictionary load; each presenter request has a setter
 * on IView named to match it.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.TranDirQueryBean;

import java.util.List;

public interface DirProfitContact {

    interface Presenter extends BasePresenter<IView> {
        /**
         * Dates, name and status are plain strings, and this contract fixes no format for them;
         * pageNum and pageSize select one page.
         */
        void loadData(String startDate, String endDate, String merName, String status, int pageNum, int pageSize);

        void dict();
    }

    interface IView extends BaseView {
        void setData(TranDirQueryBean data);

        /**
         * Takes dictionary entries as a List<Dict>, unlike DirShareContact, whose setDict takes a
         * DictBean.
         */
        void setDict(List<Dict> list);

    }

}
