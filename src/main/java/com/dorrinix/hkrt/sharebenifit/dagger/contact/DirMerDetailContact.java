/*
 * Contract between a merchant-detail presenter and its view; BasePresenter's type argument ties
 * the Presenter to this file's IView.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerDetailBean;

public interface DirMerDetailContact {


    interface Presenter extends BasePresenter<IView> {

        /**
         * Takes the merchant number as an int; setDetail on the view accepts a DirMerDetailBean.
         */
        void dirMerDetail(int merchantNo);
    }

    interface IView extends BaseView {

        void setDetail(DirMerDetailBean data);
    }
}
