/*
 * Presenter and view contract covering a main data load, a level fetch, Ali token and code
 * requests, an up request and share images. Each result reaches IView through a setter named to
 * match its request.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;

import java.util.List;

public interface FourContact {

    interface Presenter extends BasePresenter<IView> {

        void loadData();

        void level();

        void aliToken();

        /**
         * Takes the code as a string; aliToken and aliCode, with their setters, repeat the same
         * pair declared in MainContact.
         */
        void aliCode(String code);

        void up();

        void shareImgs();

    }

    interface IView extends BaseView {

        void setData(FourBean data);

        void setLevel(XuZhiBean frbean);

        void setAliToken(AliTokenBean data);

        void setAliCode(AliCodeBean data);

        void setUp(UpGradeBean data);

        /**
         * Receives share images as a list of strings, not as a bean.
         */
        void setShareImgs(List<String> data);

    }

}
