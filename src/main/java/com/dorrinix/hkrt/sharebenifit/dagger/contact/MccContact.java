/*
 * Contract for a paged lookup by category, delivered to the view as a List<MccBean>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MccBean;

import java.util.List;

public interface MccContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * pageSize comes before pageNum here, the reverse of the other paged contracts, and
         * swapped arguments still compile because both are int.
         */
        void getMcc(String category, int pageSize, int pageNum);
    }

    interface IView extends BaseView {

        void setMcc(List<MccBean> data);
    }

}
