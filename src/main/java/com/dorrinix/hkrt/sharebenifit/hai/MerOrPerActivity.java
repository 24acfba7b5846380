/*
 * Screen titled for creating a merchant that offers two paths: tv_personal opens PersonalActivity
 * and tv_mer opens MerCertificationActivity.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

public class MerOrPerActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("创建商户");

        setOnClick(R.id.tv_personal, R.id.tv_mer);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both targets start without a result and this screen stays underneath them, so pressing
        // back returns here.
        switch (view.getId()){
            case R.id.tv_personal:
                startActivity(new Intent(this,PersonalActivity.class));
                break;
            case R.id.tv_mer:
                startActivity(new Intent(this, MerCertificationActivity.class));
                break;
        }
    }



    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_or_per;
    }
}
