/*
 * Contract pairing a status dictionary load with a delete action by int id.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.StatusBean;

import java.util.List;

public interface MyOrderContact {

    interface Presenter extends BasePresenter<IView> {

        void dict();

        void delApply(int id);
    }

    interface IView extends BaseView {

        /**
         * Statuses arrive as a List<StatusBean>, not as the Dict or DictBean types other dict()
         * contracts use.
         */
        void setDict(List<StatusBean> data);

        void setApply(EmptyBean data);
    }

}
