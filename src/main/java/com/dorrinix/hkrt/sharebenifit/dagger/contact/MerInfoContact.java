/*
 * Contract in which merInfo loads a MerInfoBean by string id and addTerm takes sid and tid
 * strings, answered with an EmptyBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerInfoBean;

public interface MerInfoContact {

    interface Presenter extends BasePresenter<IView> {
        void merInfo(String id);

        /**
         * Same signature and EmptyBean result as InfoFragmentContact.addTerm.
         */
        void addTerm(String sid, String tid);
    }

    interface IView extends BaseView {

        void setMerInfo(MerInfoBean data);

        void setAddTerm(EmptyBean data);
    }

}
