/*
 * Shows one direct merchant: initData passes the int extra "id" to the presenter's dirMerDetail,
 * and the answer comes back through setDetail, which writes the record into seven text views, each
 * with its label.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.DirMerDetailBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.DirMerDetailContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.DirMerDetailPresenter;

/**
 * Detail of one direct merchant, opened from a DirMerActivity row with its sid under "id".
 */
public class DirMerDetailActivity extends BaseMvpActivity<DirMerDetailPresenter> implements DirMerDetailContact.IView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dir_mer_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Bar, back button and title are shown; the right-hand text stays hidden.
        initToolbar(true, true, false);
        setMyTitle("商户详情");
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing "id" extra reads as 0, and that 0 is still sent to the presenter.
        basePresenter.dirMerDetail(getIntent().getIntExtra("id", 0));
    }

    /**
     * Labels are joined by string concatenation, so a null reference field shows as the text
     * "null"; the ids tv to tv6 must exist in activity_dir_mer_detail.
     */
    @Override
    public void setDetail(DirMerDetailBean data) {
        ((TextView) findViewById(R.id.tv)).setText(data.getShopName());
        ((TextView) findViewById(R.id.tv1)).setText("商户编号: " + data.getMerchantNo());
        ((TextView) findViewById(R.id.tv2)).setText("手机号: " + data.getMobile());
        ((TextView) findViewById(R.id.tv3)).setText("注册时间: " + data.getCreateTime());
        ((TextView) findViewById(R.id.tv4)).setText("本月交易金额: " + data.getTransAmount());
        ((TextView) findViewById(R.id.tv5)).setText("历史交易金额: " + data.getTotalTransAmount());
        ((TextView) findViewById(R.id.tv6)).setText("交易笔数: " + data.getTransNum());
    }
}
