/*
 * Shows the name and ID card number passed in the "name" and "idCard" intent extras. Back closes
 * the screen, and the card-list row opens MyBankCardActivity.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

public class MyInfoActivity extends BaseActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("我的信息");
        String name = getIntent().getStringExtra("name");
        String idCard = getIntent().getStringExtra("idCard");
        TextView tv = findViewById(R.id.tv);
        TextView tv1 = findViewById(R.id.tv1);
        tv.setText(name);
        tv1.setText(idCard);
        // Routes taps on these ids to onClick below.
        setOnClick(new int[]{R.id.toolbar_back, R.id.rl_cardList});
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_cardList:
                Intent intent = new Intent(this, MyBankCardActivity.class);
                startActivity(intent);
                break;
        }
    }
}
