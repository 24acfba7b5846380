/*
 * Submits two parts of a personal application. base sends a file string with a people flag and
 * returns a UrlBean, and apply posts a MerApplyReq built by the caller and returns a SidBean. Both
 * go through handStringResult; base reports to setData and apply to setApply. The two calls share
 * no state, so any link between an uploaded file's UrlBean and the later MerApplyReq is made by
 * the caller.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.SidBean;
import com.dorrinix.hkrt.sharebenifit.bean.UrlBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PersonalContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.Base64Req;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;

import javax.inject.Inject;

public class PersonalPresenter extends BaseMvpPresenter<PersonalContact.IView> implements PersonalContact.Presenter {

    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    PersonalPresenter() {
    }

    @Override
    public void base(String file, boolean people) {
        // The file argument is sent as the String it arrives in, and this method does no encoding
        // or size check.
        Base64Req req = new Base64Req(file, people);

        addSubscribe(dataHelper.base(req).compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<UrlBean>(baseView, true) {
                    @Override
                    public void onNext(UrlBean s) {
                        baseView.setData(s);
                    }
                }));
    }

    @Override
    public void apply(MerApplyReq req) {
        // The request object is sent exactly as received, so the caller is responsible for filling
        // and validating every field.
        addSubscribe(dataHelper.merApply(req).compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<SidBean>(baseView, true) {
                    @Override
                    public void onNext(SidBean s) {
                        baseView.setApply(s);
                    }
                }));
    }


}
