/*
 * Contract for a filtered, paged record query whose results reach the view as a List of
 * HuoBoRecordBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.HuoBoRecordBean;

import java.util.List;

public interface Page2Contact {
    interface IView extends BaseView {
        void setHuoBo(List<HuoBoRecordBean> record);
    }

    interface Presenter extends BasePresenter<IView> {
        /**
         * This takes nine positional parameters, and seven of them are Strings, including
         * transAmt. A transposed String argument compiles silently, so match the order: transType,
         * startTime, endTime, page, pageSize, status, sn, cardNo, transAmt.
         */
        void huaBoRecord(String transType, String startTime, String endTime, int page, int pageSize, String status, String sn, String cardNo, String transAmt);
    }
}
