/*
 * Single-request contract: dict() takes no arguments, and the view's setDict accepts dictionary
 * entries as a List<Dict>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;

import java.util.List;

public interface HuaboContact {

    interface Presenter extends BasePresenter<IView> {
        void dict();
    }

    interface IView extends BaseView {
        void setDict(List<Dict> data);

    }

}
