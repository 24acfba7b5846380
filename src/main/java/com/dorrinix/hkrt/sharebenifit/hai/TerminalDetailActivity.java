/*
 * Shows the details of one payment terminal. initView reads the SN and shopNo extras and binds the
 * views, initData asks the presenter to load the terminal with those two values, and setData fills
 * every view from the returned bean. The load therefore needs initView to have run first. Which
 * time rows stay visible depends on the terminal's status.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MerTerminalDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TerminalDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TerminlDetailPresenter;

public class TerminalDetailActivity extends BaseMvpActivity<TerminlDetailPresenter> implements TerminalDetailContact.IView {
    private TextView mTv_status;
    private TextView mTv_active_time;
    private TextView mTv_pay;
    private TextView mTv_trading_amount;
    private TextView mTv_total;
    private TextView mTv_up_time;
    private String mSn;
    private String mShopNo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_terminal_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Either extra may be absent, in which case it stays null and is passed to the presenter
        // as is.
        mSn = getIntent().getStringExtra("SN");
        mShopNo = getIntent().getStringExtra("shopNo");
        initToolbar(true, true, false);
        setMyTitle("设备详情");
        mTv= (TextView) findViewById(R.id.tv);
        mTv1= (TextView) findViewById(R.id.tv1);
        mTv1= (TextView) findViewById(R.id.tv1);
        mTv_time= (TextView) findViewById(R.id.tv_time);
        mTv_terminal_no= (TextView) findViewById(R.id.tv_terminal_no);
        mTv_sn= (TextView) findViewById(R.id.tv_sn);
        mTv_brand= (TextView) findViewById(R.id.tv_brand);
        mTv_model= (TextView) findViewById(R.id.tv_model);
        mTv_type= (TextView) findViewById(R.id.tv_type);
        mTv_status= (TextView) findViewById(R.id.tv_status);
        mTv_active_time= (TextView) findViewById(R.id.tv_active_time);
        mTv_pay= (TextView) findViewById(R.id.tv_pay);
        mTv_trading_amount= (TextView) findViewById(R.id.tv_trading_amount);
        mTv_total= (TextView) findViewById(R.id.tv_total);
        mTv_up_time= (TextView) findViewById(R.id.tv_up_time);
        // These rows are kept as plain View so that setData can hide a whole row rather than only
        // its value text.
        mRl_active_time = findViewById(R.id.rl_active_time);
        mRl_reach_time = findViewById(R.id.rl_reach_time);

    }
    /**
     * 商户编码
     */
    private TextView mTv;
    /**
     * 商户名称
     */
    private TextView mTv1;

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);


    }

    @Override
    protected void initData() {
        super.initData();

        basePresenter.loadData(mSn, mShopNo);
    }

    private TextView mTv_time;
    private TextView mTv_terminal_no;
    private TextView mTv_sn;
    private TextView mTv_brand;
    private TextView mTv_model;
    private TextView mTv_type;
    private View mRl_active_time;
    private View mRl_reach_time;

    @Override
    public void setData(MerTerminalDetailBean datas) {
        // NO_ACTIVE hides both the activation and reach time rows, ACTIVE hides only the reach
        // time row, and any other status leaves both as laid out. This code only ever hides rows
        // and never shows them again.
        if (datas.getStatus().equals("NO_ACTIVE")) {
            mRl_active_time.setVisibility(View.GONE);
            mRl_reach_time.setVisibility(View.GONE);

        } else if (datas.getStatus().equals("ACTIVE")) {
            mRl_reach_time.setVisibility(View.GONE);

        }
        mTv.setText(datas.getShopNo());
        mTv1.setText(datas.getShopName());
        mTv_time.setText(datas.getBindTime());
        mTv_terminal_no.setText(datas.getTermNo());
        mTv_sn.setText(datas.getSerialNo());
        mTv_brand.setText(datas.getBrandName());
        mTv_model.setText(datas.getModel());
        mTv_type.setText(datas.getBusinessType());
        mTv_status.setText(datas.getStatusDes());
        mTv_active_time.setText(datas.getActiveTime());
        // Deposit and total amount get a yuan sign prefixed with no further formatting, e.g. a
        // deposit of 99 reads ￥99.
        mTv_pay.setText("￥"+datas.getDeposit());
        // Appending an empty string turns the count into text; if the count is an int, passing it
        // directly would select the setText overload that takes a resource ID.
        mTv_trading_amount.setText(datas.getTotalTransNum()+"");
        mTv_total.setText("￥"+datas.getTotalTransAmount());
        mTv_up_time.setText(datas.getReachTime());
    }
}
