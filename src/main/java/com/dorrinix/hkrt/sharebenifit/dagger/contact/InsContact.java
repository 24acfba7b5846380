/*
 * Team list contract: a paged, filterable request plus a dictionary load, each delivered to its
 * own IView setter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.bean.InsTeamBean;

import java.util.List;

public interface InsContact {

    interface Presenter extends BasePresenter<IView> {
        /**
         * Unlike DirProfitContact.loadData, status comes last here, after pageNum and pageSize, so
         * keep argument order matched to this signature.
         */
        void getInsList(String monthTime, String keyWord, int pageNum, int pageSize, String status);

        void dict();
    }

    interface IView extends BaseView {
        void setInsTeamList(InsTeamBean data);

        void setDict(List<Dict> dict);
    }

}
