/*
 * Activity that shows the activity_statistical layout; its injection hook and its setData view
 * callback have empty bodies.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.StatisticalContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.StatisticalPresenter;

public class StatisticalActivity extends BaseMvpActivity<StatisticalPresenter> implements StatisticalContact.IView {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_statistical;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void setData(String data) {

    }
}
