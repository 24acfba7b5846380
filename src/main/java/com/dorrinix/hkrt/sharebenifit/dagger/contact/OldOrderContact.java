/*
 * Smallest contract in the package: the presenter's dict() request takes no arguments, and the
 * view's setDict receives a List of Dict entries.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;

import java.util.List;

public interface OldOrderContact {
    interface IView extends BaseView {
        void setDict(List<Dict> data);
    }

    interface Presenter extends BasePresenter<IView> {
        void dict();
    }
}
