/*
 * Contract for a paged request keyed by a string id, answered with a list of notices.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.NoticesBean;

import java.util.List;

public interface MessageContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * The id is a string, and pageNum and pageSize choose the page delivered to setData as a
         * List<NoticesBean>.
         */
        void loadData(String id, int pageNum, int pageSize);

    }

    interface IView extends BaseView {

        void setData(List<NoticesBean> frbean);

    }

}
