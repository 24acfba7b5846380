/*
 * Fetches four things for the home screen, each with its own request on the shared DataHelper: the
 * home data, the ad list, upgrade info and the share images. Every method follows the same chain.
 * It builds a request, calls DataHelper, passes the stream through a MyRxUtils transformer,
 * subscribes with a MySubscriber bound to baseView, and registers the result with addSubscribe. On
 * each emission, onNext hands the value to the matching baseView setter. The methods share only
 * dataHelper and baseView, so they can be called in any order.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.HomeBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAdListBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.HomeContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.req.UpGradeReq;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BaseMvpPresenter<HomeContact.IView> implements HomeContact.Presenter {
    /**
     * This is read from the application component while the presenter is being constructed, so
     * that component must already be set up before Dagger builds this presenter.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    HomePresenter() {
    }

    @Override
    public void loadData() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper
                .home(infoReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<HomeBean>(baseView, true) {
                    @Override
                    public void onNext(HomeBean loginBean) {
                        baseView.setHome(loginBean);
                    }
                })
        );
    }

    @Override
    public void adList() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper
                .adList(infoReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<MyAdListBean>>(baseView, false) {
                    @Override
                    public void onNext(List<MyAdListBean> loginBean) {
                        baseView.setAdList(loginBean);
                    }
                })
        );
    }

    @Override
    public void up() {
        // The upgrade request is always built with the fixed value "android"; this method sends no
        // other platform value.
        UpGradeReq upGradeReq = new UpGradeReq("android");
        addSubscribe(dataHelper
                .upGrade(upGradeReq)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<UpGradeBean>(baseView, false) {
                    @Override
                    public void onNext(UpGradeBean loginBean) {
                        baseView.setUp(loginBean);
                    }
                })
        );
    }

    @Override
    public void shareImgs() {
        InfoReq infoReq = new InfoReq();
        addSubscribe(dataHelper
                .shareImgs(infoReq)
                .compose(MyRxUtils.handStringResult())
                .subscribeWith(new MySubscriber<List<String>>(baseView, true) {
                    @Override
                    public void onNext(List<String> loginBean) {
                        baseView.setShareImgs(loginBean);
                    }
                })
        );
    }
}
