/*
 * Marker contract: Presenter and IView add nothing to BasePresenter and BaseView, so only the base
 * members apply.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;

public interface H5Contact {

    interface Presenter extends BasePresenter<IView> {
    }

    interface IView extends BaseView {

    }

}
