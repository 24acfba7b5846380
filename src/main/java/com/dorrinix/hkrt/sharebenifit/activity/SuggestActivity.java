/*
 * Complaint and suggestion screen. A text watcher keeps a character counter current and enables
 * the submit button, and clicks registered through setOnClick reach onClick. onClick trims the
 * text and passes it to the presenter's loadData. The presenter replies through setData, which
 * shows a custom success dialog; tapping its button closes the dialog and finishes the activity.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.SuggestContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.SuggestPresenter;

public class SuggestActivity extends BaseMvpActivity<SuggestPresenter> implements SuggestContact.IView {


    /**
     * Submit button, enabled by the text watcher once any text is typed.
     */
    private TextView mTv_submit;
    /**
     * Shows the typed length against the 200 shown as the maximum.
     */
    private TextView mTv;
    private EditText mEd;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("投诉与建议");
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv = (TextView) findViewById(R.id.tv);
        mEd = (EditText) findViewById(R.id.ed);
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = mEd.getText().toString();
                int length = trim.length();
                // The button stays enabled if the text is cleared again; the empty check in
                // onClick covers that case.
                if (length > 0) {
                    mTv_submit.setEnabled(true);
                }
                // Counts untrimmed characters; for example, "  hi" shows "4/200".
                mTv.setText(length + "/200");
            }
        });
        // Registration through the base class routes taps on tv_submit to onClick.
        setOnClick(new int[]{R.id.tv_submit});
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            String trim = mEd.getText().toString().trim();
            // Whitespace-only input trims to empty and sends nothing.
            if (trim.length() == 0) {
                return;
            }
            // The reply comes back through setData.
            basePresenter.loadData(trim);
        }
    }

    @Override
    public void setData(EmptyBean data) {
        // The message returned by the presenter becomes the dialog text.
        showSuccessDialog(data.getMsg());
    }

    private void showSuccessDialog(String msg) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();   //实例化对话框
        Window window = dialog.getWindow();
        // The dialog is shown before its window is sized and its content view set, as the comment
        // below says.
        dialog.show();
        //先show再设置view和大小

        //获取屏幕的宽高
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 85% of the display width; for example, 1080 px gives 918 px.
        lp.width = (int) (d.getWidth() * 0.85); //设置宽度
        lp.gravity = Gravity.CENTER;//居中
        //设置窗口的属性
        window.setAttributes(lp);

        //设置内容区域view
        window.setContentView(R.layout.dialog_suggest);
        TextView textView = window.findViewById(R.id.tv1);
        textView.setText(msg);
        final TextView tv = (TextView) window.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish closes the dialog window before the activity goes away.
                dialog.dismiss();
                finish();
            }
        });
    }
}
