/*
 * Shows device-management totals. initData asks the presenter for them, and setTerminal writes the
 * total, active and inactive counts into three text views and keeps the rate edit URL from the
 * same reply. Two buttons open the list screen and another screen, and the retry button repeats
 * the request.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalManagerBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalGuanContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminalGuanPresenter;

public class TerminalGuanActivity extends BaseMvpActivity<TerminalGuanPresenter> implements TerminalGuanContact.IView {

    private TextView mTv_right;
    private TextView mTv_total;
    private TextView mTv;
    private TextView mTv1;
    private View mEmpty_view;
    private String mRateEditUrl;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal_guan;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true,false);
        mTv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        mTv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_choice), null, null, null);
        mTv_right.setCompoundDrawablePadding(4);
        setMyTitle("设备管理");
        mTv_total = (TextView) findViewById(R.id.tv_total);
        mTv = (TextView) findViewById(R.id.tv);
        mTv1 = (TextView) findViewById(R.id.tv1);

        setOnClick(R.id.tv_guan1,R.id.tv_guan2);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.terminalGuan();
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Retry repeats the same request with no arguments, since this screen keeps no filter
            // state.
            case R.id.btn_retry:
                initData();
                break;
            case R.id.tv_guan1:
                startActivity(new Intent(TerminalGuanActivity.this,ListActivity.class));
                break;
            case R.id.tv_guan2:
                startActivity(new Intent(TerminalGuanActivity.this,HuaboActivity.class));
                break;
        }
    }

    @Override
    public void setTerminal(TerminalManagerBean bean) {
        // Each number is turned into text by appending an empty string before it is shown.
        mTv_total.setText(bean.getTotalNum()+"");
        mTv.setText(bean.getActiveNum()+"");
        mTv1.setText(bean.getNoActiveNum()+"");
        mRateEditUrl = bean.getRateEditUrl();
    }

}
