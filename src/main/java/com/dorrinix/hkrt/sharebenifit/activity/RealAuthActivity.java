/*
 * Shows a read-only real-name verification screen. The name and ID card number come from the
 * starting intent's extras and fill two text views, a third always shows a fixed approval text,
 * and the toolbar back button closes the screen.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

public class RealAuthActivity extends BaseActivity {
    private String mName;
    private String mIdCard;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_real_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        // Either extra may be missing, and getStringExtra then returns null, so the matching text
        // view shows no text.
        mName = getIntent().getStringExtra("name");
        mIdCard = getIntent().getStringExtra("idCard");
        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        TextView toolBarTitle = findViewById(R.id.toolbar_title);
        toolBarTitle.setText("实名认证");
        tv.setText(mName);
        tv1.setText(mIdCard);
        tv2.setText("审核通过");
        setOnClick(R.id.toolbar_back, R.id.rl);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
