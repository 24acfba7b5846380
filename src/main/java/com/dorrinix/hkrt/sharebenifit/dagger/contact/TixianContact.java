/*
 * Contract for a screen that loads a TixianBean, a XuZhiBean notice, a paged bank card list and a
 * single record's detail, and that submits one request through goTixian. The view also has setURL,
 * which takes a plain String, and an RSA callback that can throw a checked exception.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoTixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

import java.util.List;

public interface TixianContact {
    interface IView extends BaseView {
        void setData(TixianBean data);

        void setXuZhi(XuZhiBean data);

        void setGoTixian(GoTixianBean data);

        void setURL(String url);

        /**
         * Declared to throw Exception, so every caller of setRsa through this interface must catch
         * or declare it.
         */
        void setRsa(RsaBean data) throws Exception;

        void setTixianDetail(TixianDetailBean data);

        void setBankList(List<CardListBean> data);
    }

    interface Presenter extends BasePresenter<IView> {
        void loadData();

        void xuZhi();

        /**
         * withAmt is a double, so a value such as 0.1 is held only approximately. bankCardNo and
         * payPwd are adjacent Strings, so swapping them compiles.
         */
        void goTixian(double withAmt, String bankCardNo, String payPwd);

        void getRsa();

        /**
         * Has the same signature as tiXianDetail in TixianRecordContact. Both report back through
         * a setTixianDetail that takes a TixianDetailBean.
         */
        void tiXianDetail(int id);

        /**
         * Pages through the cards by page and pageSize, and the view gets the result as a List of
         * CardListBean.
         */
        void getBanklist(int page, int pageSize);
    }
}
