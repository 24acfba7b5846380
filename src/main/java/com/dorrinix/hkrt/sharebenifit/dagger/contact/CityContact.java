/*
 * Contract for listing areas for a code. city(code) sends the request, and the view receives a
 * List<MyAreaBean>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;

import java.util.List;

public interface CityContact {
    interface IView extends BaseView {
        void setCity(List<MyAreaBean> myAreaBeans);
    }
    interface Presenter extends BasePresenter<IView> {
        void city(String code);
    }
}
