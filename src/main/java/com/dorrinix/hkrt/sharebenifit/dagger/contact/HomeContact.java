/*
 * Home screen contract with four no-argument presenter requests (loadData, adList, up, shareImgs),
 * each paired by name with an IView setter that takes its result.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.HomeBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAdListBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;

import java.util.List;

public interface HomeContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

        void adList();

        void up();

        void shareImgs();

    }

    interface IView extends BaseView {

        void setHome(HomeBean data);

        /**
         * Ad entries arrive as a list of MyAdListBean; up and shareImgs have the same signatures
         * as in FourContact.
         */
        void setAdList(List<MyAdListBean> frbean);

        void setUp(UpGradeBean data);

        void setShareImgs(List<String> data);

    }

}
