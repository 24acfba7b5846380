/*
 * Contract pairing a no-argument ying request with a paged, typed mes request, each with its own
 * view setter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

public interface MesContact {

    interface Presenter extends BasePresenter<IView> {

        void ying();

        /**
         * Takes only a page number and a type string, with no page size parameter, unlike most
         * paged requests in these contracts.
         */
        void mes(int pageNum,String type);
    }

    interface IView extends BaseView {

        void setYing(XuZhiBean data);

        void setMes(MesBean data);
    }

}
