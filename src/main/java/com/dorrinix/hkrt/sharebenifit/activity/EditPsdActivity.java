/*
 * Runs the change-password screen. It reads the old password, the new password and a repeat of the
 * new one, and stops at the first empty field with a tip. It sends all three entries to the
 * presenter. The presenter's setData reply shows the server message and closes the screen.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.EditPsdContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.EditPsdPresenter;

public class EditPsdActivity extends BaseMvpActivity<EditPsdPresenter> implements EditPsdContact.IView {
    /**
     * mEd holds the old password, mEd1 the new password, and mEd2 the repeated new password.
     */
    private EditText mEd, mEd1, mEd2;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_psd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv = findViewById(R.id.toolbar_title);
        tv.setText("修改密码");
        mEd = findViewById(R.id.ed);
        mEd1 = findViewById(R.id.ed1);
        mEd2 = findViewById(R.id.ed2);
        setOnClick(new int[]{R.id.toolbar_back, R.id.tv_comfirm});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_comfirm:
                // The values are trimmed, so input made only of spaces counts as empty.
                String lod = mEd.getText().toString().trim();
                String aNew = mEd1.getText().toString().trim();
                String aNew1 = mEd2.getText().toString().trim();
                // Fields are checked in screen order, and only the first missing one is reported.
                if (TextUtils.isEmpty(lod)) {
                    showTipMsg("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(aNew)) {
                    showTipMsg("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(aNew1)) {
                    showTipMsg("请再次输入新密码");
                    return;
                }
                // Both new-password entries go to the presenter exactly as typed.
                basePresenter.editPsd(lod, aNew, aNew1);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setData(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        finish();
    }
}
