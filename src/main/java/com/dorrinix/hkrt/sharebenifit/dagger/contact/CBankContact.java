/*
 * Contract for a paged bank-name search. getBank takes the search text, a page number and a row
 * count, and the view receives plain strings.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;

import java.util.List;

public interface CBankContact {
    interface IView extends BaseView {
        void setBank(List<String> bank);
    }
    interface Presenter extends BasePresenter<IView> {
        void getBank(String bank,int page,int rows);
    }
}
