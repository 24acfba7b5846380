/*
 * Contract for a paged record list filtered by a status String, and for one record's detail by int
 * id. The list goes to setRecord, failures go to the argument-free setOnError, and the detail goes
 * to setTixianDetail.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianRecordBean;

public interface TixianRecordContact {
    interface IView extends BaseView {
        void setRecord(TixianRecordBean data);

        /** The record request failed. */
        void setOnError();

        void setTixianDetail(TixianDetailBean data);
    }

    interface Presenter extends BasePresenter<IView> {

        void tiXianRecord(int page, int pageSize, String status);

        void tiXianDetail(int id);
    }
}
