/*
 * Loads the dictionary entries of type "dict_channel" and hands the resulting list to the view's
 * setDict. The request goes through DataHelper.MyDict and MyRxUtils.handStringResult(). It is
 * subscribed with a MySubscriber bound to baseView, and the subscription is registered via
 * addSubscribe.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.HuaboContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.ZiReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HuaboPresenter extends BaseMvpPresenter<HuaboContact.IView> implements HuaboContact.Presenter {
    /**
     * This is resolved from the application component during construction, so that component must
     * exist before this presenter is built.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    HuaboPresenter() {
    }

    @Override
    public void dict() {
        ZiReq ziReq = new ZiReq();

        // This is a one-element list, so only the "dict_channel" type is requested.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(new String("dict_channel"));
        ziReq.setDictTypes(strings);

        addSubscribe(dataHelper
                .MyDict(ziReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<Dict>>(baseView, false) {
                    @Override
                    public void onNext(List<Dict> loginBean) {
                        baseView.setDict(loginBean);
                    }
                })
        );
    }
}
