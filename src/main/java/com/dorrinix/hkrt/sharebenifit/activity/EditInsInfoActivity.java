/*
 * Shows an agency's details and records edits made on screens opened from it. initView reads the
 * record id from the "id" intent extra and turns the toolbar's right text into a red save label.
 * initData then passes that id to the presenter's insInfo. The presenter answers through
 * setInsInfo, which fills three text views and keeps the sid. A result for request 0 marks the
 * screen as edited, and result 3 also stores the chosen area code.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.InsInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EditInsInfoContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditInsInfoPresenter;

public class EditInsInfoActivity extends BaseMvpActivity<EditInsInfoPresenter> implements EditInsInfoContact.IView {
    /**
     * mAreaId holds the area code parsed from the picker result. mId is the record id read from
     * the intent and sent to insInfo.
     */
    private int mAreaId, mId;
    /**
     * Copied from the loaded record in setInsInfo.
     */
    private int mSid;
    /**
     * isEdit becomes true after any result arrives for request 0.
     */
    private boolean isEdit = false, isEdit1 = false;
    private TextView mTv, mTv2, mTv3;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_ins_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setTitles("代理商信息");
        TextView tv = findViewById(R.id.tv_right_base_activity);
        tv.setText("保存");
        tv.setTextColor(getResources().getColor(R.color.red));
        mTv = findViewById(R.id.tv);
        mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        // When the extra is missing this is 0, and 0 is still sent to insInfo.
        mId = getIntent().getIntExtra("id", 0);
        setOnClick(new int[]{R.id.toolbar_back, R.id.rl4, R.id.tv_right_base_activity});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on initView having already read mId.
        basePresenter.insInfo(mId);
    }

    @Override
    public void setInsInfo(InsInfoBean bean) {
        mTv.setText(bean.getOrganName());
        mTv2.setText(bean.getRegisterTime());
        mTv3.setText(bean.getMobile());
        mSid = bean.getSid();
    }

    @Override
    public void setEditIns(NoDataBean bean) {
        showTipMsg(bean.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // Expects the result intent to hold an AreaBean.ListBeanX.ListBean under
                        // "data".
                        AreaBean.ListBeanX.ListBean listBean = (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
                        String code = listBean.getCode();
                        // The code must be all digits. For example, "110000" becomes 110000, while
                        // any other text makes parseInt throw NumberFormatException.
                        mAreaId = Integer.parseInt(code);
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    default:
                        break;
                }
                // This is set for every result code of request 0, including codes whose case does
                // nothing, such as 1.
                isEdit = true;
                break;
            case 1:
                break;
        }
    }
}
