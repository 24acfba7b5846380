/*
 * Contract for a paged, filterable query with a dictionary load and an error callback on the view.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.QueryBean;

import java.util.List;

public interface ListContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * Uses the same parameter order as InsContact.getInsList: month, keyword, page number,
         * page size, then status.
         */
        void query(String monthTime, String keyWord, int pageNum, int pageSize, String status);

        void dict();
    }

    interface IView extends BaseView {

        void setQuery(List<QueryBean> frbean);

        void setDict(List<Dict> data);

        /**
         * Takes no argument, so no error detail reaches the view through this callback.
         */
        void setOnError();

    }

}
