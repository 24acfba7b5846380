/*
 * Contract for a single address record. The presenter can save, delete or fetch an address by
 * integer id, and the view has a callback for each kind of result.
 */
package com.dorrinix.hkrt.sharebenifit.dagger.contact;

import com.dorrinix.hkrt.sharebenifit.base.BasePresenter;
import com.dorrinix.hkrt.sharebenifit.base.BaseView;
import com.dorrinix.hkrt.sharebenifit.bean.AddressBean;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;

public interface AddAdressContact {
    interface IView extends BaseView {
        void setData(AddressListBean.ListBean bean);
        void setDelete(NoDataBean result);
        void setAddressDetail(AddressBean bean);
    }
    interface Presenter extends BasePresenter<IView> {
        /**
         * Takes every address field in one call. isDefault is an int while type is a boolean, so
         * the two flags are not interchangeable.
         */
        void addAddress(int id, String receiver, int isDefault, boolean type, String phone, String address, String detailAddress);
        void deleteAddress(int id);
        void addressDetail(int id);
    }
}
