/*
 * Presenter for address editing that handles adding an address, loading one address by id, and
 * deleting one. Each call wraps its arguments in a request object and sends it through DataHelper.
 * It filters the reply with MyRxUtils.handResult() and passes the resulting bean to a view setter.
 * Every subscription is registered through addSubscribe from BaseMvpPresenter, and the three calls
 * share no state beyond dataHelper and baseView.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.presenter;

import com.dorrinix.hkrt.sharebenifit.api.MyRxUtils;
import com.dorrinix.hkrt.sharebenifit.api.MySubscriber;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpPresenter;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AddressBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AddAdressContact;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.AddAddressReq;
import com.dorrinix.hkrt.sharebenifit.req.AddressReq;
import com.dorrinix.hkrt.sharebenifit.req.IdReq;

import javax.inject.Inject;

public class AddAdressPresenter extends BaseMvpPresenter<AddAdressContact.IView> implements AddAdressContact.Presenter {


    /**
     * Taken from the application component at construction, so that component must be set up
     * before this presenter is built.
     */
    private DataHelper dataHelper = MyApplication.getAppComponent().getDataHelper();

    @Inject
    AddAdressPresenter(){}

    @Override
    public void addAddress(int id, String contactName, int mobile, boolean isDefault, String areaNos, String streetNo, String detailAddress) {
        // The seven arguments go into AddAddressReq positionally, so their order must match that
        // constructor. The reply is typed as AddressListBean.ListBean and goes to setData.
        AddAddressReq req = new AddAddressReq(id,contactName,mobile,isDefault,areaNos,streetNo,detailAddress);

        addSubscribe(dataHelper.addAddress(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressListBean.ListBean>(baseView,false) {
                    @Override
                    public void onNext(AddressListBean.ListBean listBean) {
                        baseView.setData(listBean);
                    }
                }));
    }

    @Override
    public void addressDetail(int id) {
        // A single address is fetched with its id wrapped in AddressReq. deleteAddress wraps its
        // id in IdReq instead, so the two request types are not interchangeable.
        AddressReq req = new AddressReq(id);
        addSubscribe(dataHelper.addressDetail(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<AddressBean>(baseView,false) {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        baseView.setAddressDetail(addressBean);
                    }
                }));
    }

    @Override
    public void deleteAddress(int id) {
        IdReq req = new IdReq(id);
        // The reply type is NoDataBean, so setDelete runs only once handResult has let the reply
        // through. A failure reaches MySubscriber's default onError instead.
        addSubscribe(dataHelper.deleteAddress(req)
                .compose(MyRxUtils.handResult())
                .subscribeWith(new MySubscriber<NoDataBean>(baseView,false) {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        baseView.setDelete(noDataBean);
                    }
                }));

    }


}
