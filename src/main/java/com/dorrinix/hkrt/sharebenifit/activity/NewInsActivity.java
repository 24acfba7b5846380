/*
 * Runs a two-page form that adds a partner institution account. Page one takes an 11-digit phone
 * account, a password typed twice and an SMS code, and a picture captcha dialog must be passed
 * before the SMS is sent. Server results come back through the NewinsContact.IView callbacks in
 * this order: vali → setVali, sendPhoneCode → setPhoneCode, checkIns → setCheckIns, then
 * valiSmsCode → setValiSmsCode, which moves the pager to page two. Page two collects name,
 * address, email, parent institution and city. getRsa → setRsa encrypts both password entries and
 * calls buildIns, and setBuildIns closes the screen.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.adpter.MyPagerAdapter;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.AreaBean;
import com.dorrinix.hkrt.sharebenifit.bean.CheckInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.QueInsBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.NewinsContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.NewInsPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.BitmapUtils;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CountDownButton;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;

import java.security.PublicKey;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInsActivity extends BaseMvpActivity<NewInsPresenter> implements NewinsContact.IView {


    /**
     * Pager holding the two form pages built in initView: index 0 is the account page, index 1 the
     * institution details page.
     */
    private CustomViewPager mVp;
    private CountDownButton mCountDownButton;
    private EditText mEd;
    private EditText mEd1;
    private EditText mEd2;
    private EditText mEd3;
    /**
     * Picture captcha dialog, assigned only in setVali's new-dialog branch and reused by
     * setPhoneCode and later image refreshes.
     */
    private AlertDialog mAlertDialog;
    /**
     * Phone account captured when the countdown button is pressed; this is the number sent in
     * sendPhoneCode, and it is not re-read from the field later.
     */
    private String mName;
    /**
     * Captcha id returned by setPhoneCode, paired with the typed SMS code in valiSmsCode.
     */
    private String mCaptchaId;
    private TextView mTv;
    private TextView mTv1;
    private EditText mEd_name;
    private EditText mEd_address;
    private EditText mEd_emil;
    /**
     * City code chosen in CityActivity, parsed to int in onActivityResult; it stays 0 if no city
     * is picked.
     */
    private int areaId;
    /**
     * sid of the institution chosen in SeletctInsActivity, sent to buildIns.
     */
    private int mSid;
    /**
     * True while a vali request should refresh the image in the open dialog rather than build a
     * new one; reset on dialog dismiss and after the SMS is sent.
     */
    private boolean mIsInside = false;
    /**
     * Trimmed inputs kept for later callbacks: mTrim1 password, mTrim2 its repeat, mTrim3 SMS
     * code, mTrim31 name, mTrim4 address, mTrim5 email.
     */
    private String mTrim1,mTrim2,mTrim3,mTrim5,mTrim4,mTrim31;
    private String mCaptchaId1;
    /**
     * Token from setValiSmsCode that shows the SMS check passed; forwarded to buildIns.
     */
    private String mToken;
    /**
     * Picture captcha id from the latest setVali, sent together with the typed picture code.
     */
    private String mCaptchaId2;
    private ImageView mIv_tu;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.add_ins;
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity is registered with EventBus until it is destroyed, so onPostEventBus can
        // ask for a fresh picture captcha.
        EventBus.getDefault().register(this);
        ((TextView)findViewById(R.id.toolbar_title)).setText("新增伙伴");
        setOnClick(new int[]{R.id.toolbar_back});
        mVp =  findViewById(R.id.cvp);

        // Page one's view; its next button and countdown button both route to this activity's
        // onClick.
        View view1 = View.inflate(this, R.layout.activity_new_ins1, null);
        mEd = view1.findViewById(R.id.ed);
        mEd1 = view1.findViewById(R.id.ed1);
        mEd2 = view1.findViewById(R.id.ed2);
        mEd3 = view1.findViewById(R.id.ed3);
        View button = view1.findViewById(R.id.tv_next);
        button.setOnClickListener(this);
        mCountDownButton = view1.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        // Page two's view: the two TextViews open pickers and tv_build submits.
        View view = View.inflate(this, R.layout.activity_new_ins, null);
        mTv = view.findViewById(R.id.tv);
        mTv1 = view.findViewById(R.id.tv1);
        mTv.setOnClickListener(this);
        mTv1.setOnClickListener(this);
        mEd_name = view.findViewById(R.id.ed_name);
        mEd_address = view.findViewById(R.id.ed_address);
        mEd_emil = view.findViewById(R.id.ed_emil);
        View tv_build = view.findViewById(R.id.tv_build);
        tv_build.setOnClickListener(this);
        ArrayList<View> list = new ArrayList<>();
        list.add(view1);
        list.add(view);
        MyPagerAdapter adapter = new MyPagerAdapter(list);
        mVp.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.count:
                //倒计时点击
                mName = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    showTipMsg("请输入新增伙伴账号");
                } else {
                    if (mName.length() != 11) {
                        showTipMsg("手机号格式不正确");
                        return;
                    }
                    // Stores "ins" under key "tu" before requesting the picture captcha; "ins" is
                    // also the message text that onPostEventBus reacts to.
                    SPUtils.put(this, "tu", "ins");
                    // Asks for a picture captcha; with mIsInside false, setVali opens a new
                    // dialog.
                    basePresenter.vali();

                }
                break;
            // The checks run in field order, and the password match is tested only after all four
            // fields are filled. For example, "abc" and "abd" stop with the mismatch tip.
            case R.id.tv_next:
                String name = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showTipMsg("请输入机构账号");
                    return;
                }
                if (name.length() != 11) {
                    showTipMsg("手机号格式不正确");
                    return;
                }

                mTrim1 = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim1)) {
                    showTipMsg("请输入机构账号密码");
                    return;
                }
                mTrim2 = mEd2.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim2)) {
                    showTipMsg("请再次输入机构账号密码");
                    return;
                }
                mTrim3 = mEd3.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim3)) {
                    showTipMsg("请输入验证码");
                    return;
                }
                if (!mTrim1.equals(mTrim2)) {
                    showTipMsg("两次密码不一致");
                    return;
                }
                // Checks whether the account already exists; setCheckIns continues to SMS
                // validation only when it does not.
                basePresenter.checkIns(name);

                break;

            // Only name and parent institution are required here; address, email and city may be
            // left empty.
            case R.id.tv_build:
                mTrim31 = mEd_name.getText().toString().trim();
                mTrim4 = mEd_address.getText().toString().trim();
                mTrim5 = mEd_emil.getText().toString().trim();
                String trim = mTv.getText().toString().trim();
                String trim1 = mTv1.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim31)) {
                    showTipMsg("请输入机构名称");
                    return;
                }
                if (TextUtils.isEmpty(trim)) {
                    showTipMsg("请选择所属机构");
                    return;
                }
                // The passwords are encrypted in setRsa once the server's public key arrives.
                basePresenter.getRsa();
                break;
            // Both pickers use request code 1, and onActivityResult tells them apart by result
            // code: 2 for the institution, 3 for the city.
            case R.id.tv:
                Intent ins = new Intent(this, SeletctInsActivity.class);
                startActivityForResult(ins, 1);
                break;
            case R.id.tv1:
                Intent city = new Intent(this, CityActivity.class);
                startActivityForResult(city, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a QueInsBean from the institution picker; any other result leaves
        // the fields unchanged.
        if (requestCode == 1 && resultCode == 2) {
            QueInsBean bean = (QueInsBean) data.getSerializableExtra("data");
            mTv.setText(bean.getOrganName());
            mSid = bean.getSid();
        } else if (requestCode == 1 && resultCode == 3) {
            AreaBean.ListBeanX.ListBean bean = (AreaBean.ListBeanX.ListBean) data.getSerializableExtra("data");
            mTv1.setText(bean.getName());
            // The area code arrives as a string and is parsed, so "320" gives areaId 320.
            areaId = Integer.parseInt(bean.getCode());
        }
    }

    @Override
    public void setCheckIns(CheckInsBean bean) {
        // Only an account that does not exist proceeds; otherwise nothing happens and the user
        // stays on page one.
        if (!bean.isIsExist()) {
            // Validates the typed SMS code against the captcha id from the last setPhoneCode.
            basePresenter.valiSmsCode(mCaptchaId, mTrim3);
        }
    }

    @Override
    public void setValiSmsCode(ValiSmsBean bean){
        mToken = bean.getToken();
        // Animated move to page two; page one's values stay in the fields for setRsa.
        mVp.setCurrentItem(1,true);
    }
    @Override
    public void setPhoneCode(SendCodeBean bean) {
        // Dismissing the dialog here also clears mIsInside, so the next countdown press builds a
        // fresh dialog.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mIsInside = false;

        }
        showTipMsg("短信验证码已发送");
        // The resend countdown starts only after the server confirms the send.
        mCountDownButton.start();
        mCaptchaId = bean.getCaptchaId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops a running countdown so it does not keep ticking for a destroyed activity.
        if (!mCountDownButton.isFinish()) {
            mCountDownButton.cancel();
        }
    }

    @Override
    public void setBuildIns(NoDataBean bean) {
        showTipMsg(bean.getMsg());
        finish();
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        // The server's key is loaded, then both password entries are encrypted with it and
        // Base64-encoded with NO_WRAP, so each ciphertext is a single line with no newlines.
        String publicKey = bean.getPublicKey();
        PublicKey publicKey1 = RSAUtils.loadPublicKey(publicKey);
        byte[] bytes = RSAUtils.encryptDataPublic(mTrim1.getBytes(), publicKey1);
        byte[] bytes1 = RSAUtils.encryptDataPublic(mTrim2.getBytes(), publicKey1);
        String s = Base64.encodeToString(bytes, Base64.NO_WRAP);
        String s1 = Base64.encodeToString(bytes1, Base64.NO_WRAP);
        // The presenter expects this argument order: address, areaId, email, SMS token, encrypted
        // password, encrypted repeat, name, institution sid.
        basePresenter.buildIns( mTrim4, areaId, mTrim5, mToken, s,s1, mTrim31, mSid);
    }

    /**
     * POSTING delivers on the posting thread; an "ins" message marks the next setVali as a refresh
     * of the open dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        if ("ins".equals(message.getMessage())){
            mIsInside = true;
            basePresenter.vali();
        }

    }

    @Override
    public void setVali(ValiBean bean) {
        // The id is stored in both branches, so the typed code is always sent with the newest
        // captcha.
        mCaptchaId2 = bean.getCaptchaId();
        // Refresh path: the image is swapped only if the dialog is still showing; otherwise only
        // the id changes.
        if(mIsInside){
            if(mAlertDialog.isShowing()){
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
            }
        }else {
            // New-dialog path: the dialog is shown first, and then its window content is replaced
            // with dialog_yan.
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            mAlertDialog.show();
            final Window window = mAlertDialog.getWindow();
            // Clearing these flags lets the EditText in the custom content take focus and receive
            // the soft keyboard, which SOFT_INPUT_STATE_VISIBLE then brings up.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // The dialog is 85% of the screen width, so a 1080 px display gives 918 px.
            p.width = (int) (d.getWidth() * 0.85);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_yan, null);
            window.setContentView(inflate);
            ImageView iv_tu = window.findViewById(R.id.iv_tu);
            mIv_tu = iv_tu;
            // Tapping the image asks for a new captcha and sets mIsInside, so setVali only swaps
            // the bitmap.
            iv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsInside = true;
                    basePresenter.vali();
                }
            });
            iv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
            final EditText ed_tu = window.findViewById(R.id.ed_tu);
            View down = window.findViewById(R.id.tv_next_dialog);
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = ed_tu.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        showTipMsg("请输入图片验证码");
                        return;
                    }
                    // Sends mName from the countdown press and the captcha id of the image
                    // currently shown; "AddOrgan" is the purpose string passed to the presenter.
                    basePresenter.sendPhoneCode(mName, "AddOrgan", mCaptchaId2, s);
                }
            });
            View close = window.findViewById(R.id.iv_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
            // Any dismissal, by the close icon or by a successful send, resets mIsInside.
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsInside = false;

                }
            });
        }

    }

}
