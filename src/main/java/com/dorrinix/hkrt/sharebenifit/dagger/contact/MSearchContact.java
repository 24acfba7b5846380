/*
 * Contract for a paged, keyword-filtered list with a delete action.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;

import java.util.List;

public interface MSearchContact {

    interface Presenter extends BasePresenter<IView> {
        /**
         * keywords comes last, after the paging values, unlike ListContact.query, where the
         * keyword comes second.
         */
        void orderList(String startDate, int pageNum, int pageSize, String keywords);

        void delApply(int id);
    }

    interface IView extends BaseView {
        void setOrderList(List<MerListBean> data);

        /**
         * delApply reports back through setApply with an EmptyBean, the same pair MyOrderContact
         * declares.
         */
        void setApply(EmptyBean data);
    }

}
