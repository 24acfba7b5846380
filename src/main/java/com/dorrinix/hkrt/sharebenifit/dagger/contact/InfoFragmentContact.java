/*
 * Contract for a merchant information fragment whose presenter declares rate, settlement and card
 * recognition lookups, terminal adding, settlement and rate updates, RSA key retrieval, card
 * submission and error-message lookup. Ids are passed as strings here. addTerm, upSettle and
 * upRate all report back through view setters that take an EmptyBean.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.req.RateReq;
import com.dorrinix.hkrt.sharebenifit.req.UpSettleReq;

import java.util.List;

public interface InfoFragmentContact {

    interface Presenter extends BasePresenter<IView> {

        void rate(String id);

        /**
         * Paged by pageNum and pageSize; the view receives the page as a List<SSBean>.
         */
        void ss(String id, int pageNum, int pageSize);

        void settle(String id);

        void bankCard(String card, boolean showLoading); //卡号识别

        void addTerm(String sid, String tid);

        void upSettle(UpSettleReq req);

        void upRate(RateReq req);

        void getRsa();

        void getSubmitCard(String merchantNo, String cardId);

        /**
         * Sends an error code and message pair; the view side declares setErrMessage, which takes
         * an ErrResultBean.
         */
        void getErrMessage(String errCode, String errMessage);
    }

    interface IView extends BaseView {

        void setErrMessage(ErrResultBean data);

        void setRate(RateBean data);

        void setSS(List<SSBean> frbean);

        void setSettle(JieSuanBean data);

        void setBankCard(BankRecogBean data);

        void setAddTerm(EmptyBean data);

        void setUpSettle(EmptyBean data);

        void setUpRate(EmptyBean data);

        void setRsa(RsaBean data);

        /**
         * Shares its name with the presenter's getSubmitCard but takes a different parameter; on
         * IView it receives a NoDataBean.
         */
        void getSubmitCard(NoDataBean data);

    }

}
