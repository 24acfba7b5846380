/*
 * Contract for a paged detail list searched by a single phoneOrName string and a begin/end range.
 * Like the other list contracts here, it has a dict() lookup delivered as List<Dict>.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.DirDetailBean;

import java.util.List;

public interface DirDetailContact {

    interface Presenter extends BasePresenter<IView>{
        void dict();
        /**
         * Paging arguments come before the begin/end pair here, the reverse of
         * DirMerContact.dirMerList, so check argument order when calling either one.
         */
        void dirDetail( String phoneOrName,int pageNo,int pageSize,String begin,String end);
    }
    interface IView extends BaseView{
        void setDict(List<Dict> dicts);
        void setDirDetail(DirDetailBean bean);
    }
}
