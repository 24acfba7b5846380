/*
 * Two argument-free requests: ins() pairs by name with setIns, which takes an InsBean, and
 * shareImgs() pairs by name with setShareImgs, which takes a List of Strings.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;

import java.util.List;

public interface ThreeContact {
    interface IView extends BaseView {
        void setIns(InsBean data);
        void setShareImgs(List<String> list);
    }

    interface Presenter extends BasePresenter<IView> {

        void ins();
        void shareImgs();
    }
}
