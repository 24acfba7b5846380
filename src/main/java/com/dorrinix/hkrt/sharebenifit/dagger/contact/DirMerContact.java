/*
 * Contract for a paged merchant list filtered by merchant name and a begin/end range. Its dict()
 * lookup returns List<Dict> through setDict.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerListBean;

import java.util.List;

public interface DirMerContact {

    interface Presenter extends BasePresenter<IView>{
        void dict();
        /**
         * Takes begin and end before pageNo and pageSize. Mixing up the two int page arguments
         * would compile, but they would arrive swapped.
         */
        void dirMerList(String merName,String begin,String end,int pageNo,int pageSize);
    }
    interface IView extends BaseView{
        void setDict(List<Dict> dicts);
        void setDirMerList(DirMerListBean bean);
    }

}
