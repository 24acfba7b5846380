/*
 * Single-field text entry screen that returns the trimmed text to its caller. The "type" extra
 * selects the labels, with 0 for a detailed address and 1 for a mailbox institution, and it also
 * selects the result code (1 or 2) so the caller can tell which field was edited. Pressing save
 * with blank text does nothing and the screen stays open.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

public class EditActivity extends BaseActivity {
    private EditText mEd;
    /**
     * Result code sent back on save. It defaults to 1, so a type other than 0 or 1 also returns 1
     * but leaves the labels and hint unset.
     */
    private int res=1;
    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type",0);
        TextView tv = findViewById(R.id.tv);
        mEd = findViewById(R.id.ed);
        mEd.setFocusable(true);
        mEd.setFocusableInTouchMode(true);
        mEd.requestFocus();
        // Keeps the soft keyboard open so the focused field can be typed into straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initToolbar(true,true,true);
        TextView tv_right = (TextView) findViewById(R.id.tv_right_base_activity);
        tv_right.setText("保存");
        tv_right.setTextColor(getResources().getColor(R.color.red));
        if(type==0){
            tv.setText("详细地址:");
            setTitles("请输入详细地址");
            mEd.setHint("请输入详细地址");
            res = 1;
        }else if(type==1){
            tv.setText("邮箱机构:");
            setTitles("请输入邮箱机构");
            mEd.setHint("请输入邮箱机构");
            res = 2;
        }
        setOnClick(new int[]{R.id.toolbar_back,R.id.tv_right_base_activity});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right_base_activity:
                String s = mEd.getText().toString().trim();
                // Whitespace-only input trims to empty and is ignored, so no result is set.
                if(TextUtils.isEmpty(s)){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("text",s);
                // Uses 1 or 2 as the result code instead of RESULT_OK. The caller must compare
                // against these values, which differ from both RESULT_OK (-1) and RESULT_CANCELED
                // (0).
                setResult(res,intent);
                finish();
                break;
        }
    }
}
