/*
 * Bank card contract covering listing, deletion and RSA key retrieval, each with a matching view
 * setter.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;

import java.util.List;

public interface MyBankCardContact {

    interface Presenter extends BasePresenter<IView> {

        /**
         * Both arguments are ints, while deleteBank takes its ids as strings, so callers convert
         * between the two forms.
         */
        void loadData(int id, int sts);

        void deleteBank(String id, String bankId);

        void getRsa();
    }

    interface IView extends BaseView {

        void setData(List<CardListBean> frbean);

        void setDeleteBank(NoDataBean data);

        /**
         * Declared to throw Exception, so callers of setRsa must catch it or propagate it.
         */
        void setRsa(RsaBean data) throws Exception;
    }

}
