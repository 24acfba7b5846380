/*
 * Routes taps on the settings screen: opening EditPsdActivity or PayPsdActivity, clearing the
 * cache, logging out, or going back. The isHavePwd extra picks the payment password label and is
 * passed on to PayPsdActivity.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.utils.DataCleanManager;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private boolean mIsHavePwd;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to true when the extra is missing, which selects the change-password label.
        mIsHavePwd = getIntent().getBooleanExtra("isHavePwd", true);
        TextView tv = findViewById(R.id.tv);

        if (mIsHavePwd) {
            tv.setText("修改支付密码");
        } else {
            tv.setText("设置支付密码");
        }

        TextView toolBarTitle = findViewById(R.id.toolbar_title);
        toolBarTitle.setText("设置");
        setOnClick(R.id.toolbar_back, R.id.rl2, R.id.rl3, R.id.tv_logout,R.id.rl);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl2:
                Intent intent1 = new Intent(this, EditPsdActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl3:
                Intent intent = new Intent(this, PayPsdActivity.class);
                intent.putExtra("isHavePwd", mIsHavePwd);
                startActivity(intent);
                // The settings screen closes after opening the payment password screen, unlike the
                // EditPsdActivity entry above.
                finish();
                break;
            case R.id.tv_logout:
                // Logout posts the logout event first, then clears the values kept by SPUtils,
                // then closes.
                EventBus.getDefault().post(new SizeMessage("logout"));
                SPUtils.clear(this);
                finish();
                break;
            case R.id.rl:
                DataCleanManager.clearAllCache(this);
                showTipMsg("清空缓存成功");
                break;
        }
    }
}
