/*
 * The presenter's queryInfo request pairs with setQueryInfo. IView also declares
 * setTerminalDetail, which takes a TerminalDetailBean, but no request in this Presenter has a
 * matching name.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.QueryInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalDetailBean;

public interface PageContact {
    interface IView extends BaseView {

        void setQueryInfo(QueryInfoBean data);
        void setTerminalDetail(TerminalDetailBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        /**
         * tradeDate and keyWord are Strings, while days and status are ints.
         */
        void queryInfo(String tradeDate, int days, int status, String keyWord);
    }
}
