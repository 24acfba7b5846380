/*
 * Contract for a dated, paged list. dict() loads Dict entries, and dateList takes a begin and end
 * time with a page number and size. setDateLsit receives a whole DateListBean rather than a list.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.DateListBean;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;

import java.util.List;

public interface DateTerminalContact {

    /**
     * Presenter is declared before IView. This still compiles because a nested type's name is in
     * scope throughout the enclosing interface.
     */
    interface Presenter extends BasePresenter<IView>{
        void dict();
        void dateList(String beginTime, String endTime, int pageNo,int pageSize);
    }
    interface IView extends BaseView{
        void setDict(List<Dict> dicts);
        void setDateLsit(DateListBean dicts);
    }

}
