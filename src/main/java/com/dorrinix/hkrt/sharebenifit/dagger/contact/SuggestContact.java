/*
 * loadData takes one code String, and the view's setData receives an EmptyBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;

public interface SuggestContact {
    interface IView extends BaseView {
        void setData(EmptyBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void loadData(String code);
    }
}
