/*
 * Recovers a payment password over two ViewPager pages. On page one, the entered name and ID
 * number trigger a public-key request. setRsa encrypts the ID number with that key and sends it to
 * checkId, and setCheckId then moves to page two. On page two, the countdown button first fetches
 * an image captcha, which setVali shows in a dialog. Submitting the dialog requests an SMS code,
 * and setPhoneCode closes the dialog, starts the countdown and stores the captcha id. Checking the
 * SMS code returns the token, the name and the encrypted ID with result code 3.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ForgetPayPsdContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ForgetPayPsdPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.BitmapUtils;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CountDownButton;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ForgetPayPsdActivity extends BaseMvpActivity<ForgetPayPsdPresenter> implements ForgetPayPsdContact.IView {
    /**
     * mEd and mEd1 are the name and ID-number fields on page one. mEdSmsCode is the SMS-code field
     * on page two.
     */
    private EditText mEd, mEd1, mEdSmsCode;
    private CustomViewPager mVp;
    private CountDownButton mCountDownButton;
    /**
     * mCaptchaId comes from the SMS reply and is used by valiSmsCode. mCaptchaId1 comes from the
     * image captcha and is used by sendPhoneCode. mEncryptedIdCard is the Base64 RSA ciphertext
     * returned to the caller.
     */
    private String mIdCard, mName, mCaptchaId, mEncryptedIdCard, mCaptchaId1;
    private AlertDialog mAlertDialog;
    private ImageView mIvCaptcha;
    /**
     * True while the dialog has asked for a new image, so setVali swaps the picture instead of
     * building a second dialog.
     */
    private boolean mIsInside = false;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pay_psd;
    }

    @Override
    protected void initView() {
        super.initView();
        // The phone is read from SPUtils, defaults to "", and prefills page two.
        String phone = (String) SPUtils.get(this, "phone", "");
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("密码找回");
        mVp = findViewById(R.id.vp);
        // Both pages are inflated once and kept in a list, so the adapter adds and removes these
        // same instances.
        View v = View.inflate(this, R.layout.forget_pay_pwd, null);
        View v1 = View.inflate(this, R.layout.forget_pay_pwd1, null);
        mEd = v.findViewById(R.id.ed);
        mEd1 = v.findViewById(R.id.ed1);
        v.findViewById(R.id.tv_next).setOnClickListener(this);
        // Each page layout uses the ids ed and ed1, so the lookups are made on v1 or v to reach
        // the right field.
        mEdSmsCode = v1.findViewById(R.id.ed1);
        EditText editText1 = v1.findViewById(R.id.ed);
        // Listeners are set directly on the page views because those views are not yet attached to
        // the activity here.
        v1.findViewById(R.id.tv_next2).setOnClickListener(this);
        editText1.setText(phone);
        mCountDownButton = v1.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        List<View> views = new ArrayList<>();
        views.add(v);
        views.add(v1);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the view while the list keeps it, so instantiateItem can add it back
                // later.
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                // The default returns POSITION_UNCHANGED, so pages are never recreated.
                return super.getItemPosition(object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Compares identity, because instantiateItem returns the view itself as its key.
                return view == object;
            }
        };
        mVp.setAdapter(adapter);
        setOnClick(new int[]{R.id.toolbar_back});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_next:
                mName = mEd.getText().toString().trim();
                mIdCard = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    showTipMsg("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mIdCard)) {
                    showTipMsg("请输入身份证号");
                    return;
                }
                // The name and ID number are kept in fields because encryption waits for the key
                // in setRsa.
                basePresenter.getRsa();
                break;
            case R.id.tv_next2:
                String s = mEdSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showTipMsg("请输入验证码");
                    return;
                }
                // Uses the id saved by setPhoneCode, which stays null until an SMS code has been
                // requested.
                basePresenter.valiSmsCode(mCaptchaId, s);
                break;
            case R.id.count:
                // The countdown button asks for an image captcha first, not for an SMS directly.
                basePresenter.vali();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setData(String str) {

    }

    @Override
    public void setPhoneCode(SendCodeBean bean) {
        // Closes the captcha dialog if one exists and is still open.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing())
                mAlertDialog.dismiss();
        }

        mCountDownButton.start();
        mCaptchaId = bean.getCaptchaId();
    }

    @Override
    public void setValiSmsCode(ValiSmsBean bean) {
        String token = bean.getToken();
        Intent intent = new Intent();
        intent.putExtra("result", token);
        intent.putExtra("name", mName);
        intent.putExtra("id", mEncryptedIdCard);
        // The caller receives result code 3 with the extras "result", "name" and "id".
        setResult(3, intent);
        finish();
    }

    @Override
    public void setCheckId(NoDataBean bean) {
        // Shows the SMS page with a smooth scroll.
        mVp.setCurrentItem(1, true);
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] data = mIdCard.getBytes();
        byte[] encryptedData = RSAUtils.encryptDataPublic(data, RSAUtils.loadPublicKey(bean.getPublicKey()));
        // NO_WRAP keeps the Base64 text on one line without line breaks.
        mEncryptedIdCard = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        basePresenter.checkId(mEncryptedIdCard, mName);
    }

    @Override
    public void setVali(ValiBean bean) {
        mCaptchaId1 = bean.getCaptchaId();
        if (mIsInside) {
            // On a refresh, the image is updated only while the dialog is still showing.
            if (mAlertDialog.isShowing())
                mIvCaptcha.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
        } else {
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            // Clearing these flags lets the dialog's EditText take focus. SOFT_INPUT_STATE_VISIBLE
            // then opens the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            android.view.WindowManager.LayoutParams l = window.getAttributes(); // 获取对话框当前的参值
            // For example, a 1080 px wide screen gives a dialog 918 px wide.
            l.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
            l.gravity = Gravity.CENTER;
            window.setAttributes(l);

            // 设置窗口的内容页面,dialog_yan.xml文件中定义view内容
            window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
            // The content view was set after show(), so views are looked up on the window.
            mIvCaptcha = window.findViewById(R.id.iv_tu);
            mIvCaptcha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting this before vali() makes the reply refresh this dialog.
                    mIsInside = true;
                    basePresenter.vali();
                }
            });
            mIvCaptcha.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
            EditText ed = window.findViewById(R.id.ed_tu);
            window.findViewById(R.id.tv_next_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pic = ed.getText().toString().trim();
                    if (TextUtils.isEmpty(pic)) {
                        showTipMsg("请输入图片验证码");
                        return;
                    }
                    // Sends an empty first argument, the "ResetPayPassword" type, the image
                    // captcha id and the typed text.
                    basePresenter.sendPhoneCode("", "ResetPayPassword", mCaptchaId1, pic);
                }
            });
            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Resetting the flag makes the next vali reply build a new dialog.
                    mIsInside = false;
                }
            });
        }

    }
}
