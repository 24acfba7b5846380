/*
 * Shows the About Us screen. It fills the bottom text and the email line from the launching
 * Intent's "str" and "email" extras, and the version line from the package manager. The first two
 * text rows ask the injected presenter for content. The presenter's view callbacks setYing and
 * setAgreement each open WebActivity with the returned bean under the "data" extra, and the back
 * arrow closes the screen.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.AboutContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.AboutPresenter;

public class AboutUsActivity extends BaseMvpActivity<AboutPresenter> implements AboutContact.IView {


    private String mStr;
    private String email;
    private String mVersionName;

    @Override
    protected void initView() {
        super.initView();

        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("关于我们");
        TextView tv = (TextView) findViewById(R.id.tv);
        TextView tvEmail = (TextView) findViewById(R.id.tvEmail);
        mStr = getIntent().getStringExtra("str");
        // If the "email" extra is absent, getStringExtra returns null, and the string
        // concatenation below shows it as the text null after the label.
        email = getIntent().getStringExtra("email");
        TextView tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        tv_bottom.setText(mStr);
        PackageManager packageManager = getPackageManager();
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup throws, mVersionName stays null and the label below reads as the text null.
            mVersionName = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本号时保持为空
        }

        tv.setText("版本号：" + mVersionName);
        tvEmail.setText("电子邮箱：" + email);
        // The two rows and the back arrow are the clicks this screen handles in its own switch.
        setOnClick(R.id.tv1, R.id.tv2, R.id.toolbar_back);
    }

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv1:
                basePresenter.ying();
                break;
            case R.id.tv2:
                basePresenter.agreement();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    /**
     * Both callbacks follow one path: the bean goes to WebActivity under the key "data", so
     * WebActivity reads the same key whichever row was tapped.
     */
    @Override
    public void setYing(XuZhiBean data) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", data);
        this.startActivity(intent);
    }

    @Override
    public void setAgreement(XuZhiBean data) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", data);
        this.startActivity(intent);

    }
}
