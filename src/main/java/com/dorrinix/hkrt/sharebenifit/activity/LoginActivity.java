/*
 * Runs a three-page login screen inside a view pager: page 0 is password login with an image
 * captcha that can appear, page 1 is phone recovery by SMS code, and page 2 sets a new password.
 * Clicks check the input and call the injected presenter. The presenter answers through the
 * LoginContact.IView callbacks, which save the ids that later requests need: the image captcha id
 * in id, the SMS captcha id in mCaptchaId and the verification token in flowId. So recovery must
 * go in order: captcha dialog, SMS sent, SMS verified, password reset. The activity registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.Basebean;
import com.dorrinix.hkrt.sharebenifit.bean.LoginBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.LoginContact;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.LoginPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.BitmapUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CountDownButton;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginPresenter>implements LoginContact.IView{
    private ImageView mIv_vali;
    private EditText mEd_name;
    private EditText mEd_psd;
    private CheckBox mCb;
    private EditText mEd_tu;
    private View mLl_yan;
    private CustomViewPager mVp;
    private ImageView mIv_tu;
    /**
     * Captcha id from the latest setVali, used by both login and the SMS request. It stays ""
     * until a captcha is fetched, so a first login attempt sends an empty id and empty captcha
     * text.
     */
    private String id="";
    private String text="";
    private CountDownButton mCountDownButton;
    private EditText mEd_name1;
    private String mName1;
    private EditText mEd_code;
    private AlertDialog mAlertDialog;
    /**
     * Set by setPhoneCode and needed by valiSmsCode on the recovery page; it is null until an SMS
     * has been sent.
     */
    private String mCaptchaId;
    private EditText mEd_pwd;
    private EditText mEd_pwd_repeat;
    /**
     * True when a captcha refresh on page 1 should only replace the image in the open dialog
     * instead of building a new dialog; the dialog's dismiss listener resets it.
     */
    private boolean isInside;
    /**
     * Token from a successful SMS check; resetPwd needs it to authorise the new password.
     */
    private String flowId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();

        // From API 23, unless the base class reports full-screen mode, the root content view stops
        // fitting system windows, so it gets no padding for the system bars.
        if (Build.VERSION.SDK_INT >= 23) {
            ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
            View parentView = contentFrameLayout.getChildAt(0);
            if (parentView != null && !isUseFullScreenMode()) {
                parentView.setFitsSystemWindows(false);
            }
        }

        transparencyBar(this);
        // Paired with the unregister in onDestroy; SizeMessage events arrive in onPostEventBus.
        EventBus.getDefault().register(this);
        mVp = (CustomViewPager)findViewById(R.id.viewPager);

        LayoutInflater layoutInflater = getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(this);

        // The pages are inflated without a parent; the pager adapter attaches them when it
        // instantiates each position.
        View login = inflater.inflate(R.layout.login,null);
        View login1 = inflater.inflate(R.layout.login1,null);
        View login2 = inflater.inflate(R.layout.login2,null);
        View iv_back = login.findViewById(R.id.iv_back);
        View iv_back1 = login1.findViewById(R.id.iv_back1);
        View iv_back2 = login2.findViewById(R.id.iv_back2);
        // Every clickable view passes this activity as its listener, so all clicks go through the
        // switch in onClick.
        iv_back.setOnClickListener(this);
        iv_back1.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        View tv_register = login.findViewById(R.id.tv_register);
        View multi_id = login.findViewById(R.id.TextView2);
        View tv_4 = login.findViewById(R.id.tv_4);
        mCb = login.findViewById(R.id.cb);
        multi_id.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        View tv_login = login.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);
        mLl_yan = login.findViewById(R.id.ll_yan);
        mIv_vali = (ImageView) login.findViewById(R.id.iv_tu);
        mIv_vali.setOnClickListener(this);
        mEd_name = (EditText) login.findViewById(R.id.ed_name);
        mEd_psd = (EditText) login.findViewById(R.id.ed_psd);
        mEd_tu = (EditText) login.findViewById(R.id.ed_tu);

        View tv2 = login.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        View tv_next = login1.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        mCountDownButton = (CountDownButton) login1.findViewById(R.id.tv_getCode);
        mCountDownButton.setOnClickListener(this);
        mEd_name1 = (EditText) login1.findViewById(R.id.ed_name);
        mEd_code = (EditText) login1.findViewById(R.id.ed_code);
        setOnClick(R.id.tv2);
        View iv = login.findViewById(R.id.iv);
        View iv1 = login1.findViewById(R.id.iv);
        iv.setOnClickListener(this);
        iv1.setOnClickListener(this);
        mEd_pwd = (EditText) login2.findViewById(R.id.ed_pwd);
        mEd_pwd_repeat = (EditText) login2.findViewById(R.id.ed_pwd_repeat);
        View tv_setpwd = login2.findViewById(R.id.tv_setPwd);
        tv_setpwd.setOnClickListener(this);
        // The order in this list fixes the page indices 0, 1 and 2 that setCurrentItem, setVali
        // and the back buttons rely on.
        final ArrayList<View> views = new ArrayList<>();
        views.add(login);
        views.add(login1);
        views.add(login2);

        // The adapter serves a fixed list. instantiateItem returns the page view itself as the
        // key, so isViewFromObject can compare by identity, and destroyItem removes the view by
        // position.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                // The default result is POSITION_UNCHANGED, so pages are never rebuilt when the
                // data set changes.
                return super.getItemPosition(object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //把多个view添加到container
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

        };

        mVp.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each check that fails shows a tip and returns, so no request goes to the presenter.
        switch (v.getId()){
            case R.id.tv_login:
                hideInput();
                String name = mEd_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    showTipMsg("请输入用户名");
                    return;
                }
                // Only the length is checked, so any 11 characters pass, digits or not.
                if (name.length()!=11){
                    showTipMsg("手机号格式不正确");
                    return;
                }
                String psd = mEd_psd.getText().toString().trim();
                if (TextUtils.isEmpty(psd)){
                    showTipMsg("请输入密码");
                    return;
                }
                if (!mCb.isChecked()){
                    showTipMsg("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // Stores "log" under "tu" to record that the captcha belongs to the login flow.
                // The captcha text is empty unless the captcha row has been shown and filled in.
                SPUtils.put(this,"tu", "log");
                text = mEd_tu.getText().toString().trim();
                basePresenter.loadData(name, psd, id,text);
                break;
            case R.id.iv_tu:
                SPUtils.put(this,"tu", "log");
                basePresenter.vali();
                break;
            case R.id.TextView2:
                basePresenter.agreement();
                break;
            case R.id.tv_4:
                basePresenter.ying();
                break;

            case R.id.tv2:
                // Jumps to the recovery page without animation; the back buttons step one page
                // back with animation.
                mVp.setCurrentItem(1,false);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_back1:
                mVp.setCurrentItem(0,true);
                break;

            case R.id.iv_back2:
                mVp.setCurrentItem(1,true);
                break;

            case R.id.tv_getCode:
                // Unlike tv_next there is no length check here. Fetching the captcha leads to
                // setVali on page 1, which opens the dialog that sends the SMS.
                mName1 = mEd_name1.getText().toString().trim();
                if (TextUtils.isEmpty(mName1)){
                    showTipMsg("请输入用户名");
                    return;
                }
                SPUtils.put(this,"tu", "pwd");
                basePresenter.vali();
                break;

            case R.id.tv_next:
                hideInput();
                String phone = mEd_name1.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showTipMsg("请输入用户名");
                    return;
                }
                if (phone.length()!=11){
                    showTipMsg("手机号格式不正确");
                    return;
                }
                String code = mEd_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    showTipMsg("请输入短信验证码");
                    return;
                }

                // Sends mCaptchaId from setPhoneCode. If no SMS was sent, a null id goes to the
                // presenter.
                basePresenter.valiSmsCode(mCaptchaId, code);


                break;

            case R.id.tv_register://注册
                startActivity(new Intent(this,JIaoYiActivity.class)
                        .putExtra("data","https://api.portal.example/resource/module/pc/reg.html")
                        .putExtra("home","home")
                        .putExtra("title","用户注册"));
                break;

            case R.id.tv_setPwd:
                String pwd = mEd_pwd.getText().toString().trim();
                String pwd_repeat = mEd_pwd_repeat.getText().toString().trim();

                // The two entries are not compared here; both go to resetPwd along with the flowId
                // saved by setValiSmsCode.
                if (TextUtils.isEmpty(pwd)){
                    showTipMsg("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd_repeat)){
                    showTipMsg("请确认新密码");
                    return;
                }
                basePresenter.resetPwd(pwd,pwd_repeat, flowId);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the SMS countdown only while it is still running.
        if (!mCountDownButton.isFinish()){
            mCountDownButton.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. "log" refreshes the login captcha. "pwd" first sets isInside, so
     * setVali updates the image of the open dialog instead of opening a second one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage event) {

        if ("log".equals(event.getMessage())){
            basePresenter.vali();
        }else if ("pwd".equals(event.getMessage())){
            isInside = true;
            basePresenter.vali();
        }

    }


    @Override
    protected void initData() {

    }


    @Override
    public void loginSuccess(LoginBean data) {
        // Keeps the token both for HttpModule requests and in preferences, clears the "tu" flag
        // and posts "login". NEW_TASK together with CLEAR_TASK replaces the whole back stack with
        // MainActivity.
        HttpModule.setToken(data.getToken());
        SPUtils.put(this,"tu", "");
        SPUtils.put(this,"token",data.getToken());
        EventBus.getDefault().post(new SizeMessage("login"));
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void setVali(ValiBean data) {
        // The id is saved before branching, so whichever page asked, the next login or SMS request
        // carries the latest captcha id.
        id = data.getCaptchaId();
        // The current page picks the target. On page 0 the captcha row becomes visible, and from
        // then on loginFailed refreshes it after each failure.
        if (mVp.getCurrentItem() == 0){
            mIv_vali.setImageBitmap(BitmapUtils.base64ToBitmap(data.getBase64()));
            mLl_yan.setVisibility(View.VISIBLE);
        }else if (mVp.getCurrentItem() == 1){
            if (isInside == true){
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(data.getBase64()));
            }else {
                //弹窗
                mAlertDialog = new AlertDialog.Builder(this,R.style.alert_dialog)
                        .create();
                mAlertDialog.show();
                Window window = mAlertDialog.getWindow();
                // Clearing these flags lets the dialog's text field take focus and bring up the
                // soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                WindowManager wm = getWindowManager();
                Display d = wm.getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                // The dialog is 85% of the display width; for example, a 1080 px wide display
                // gives 918 px.
                p.width = (int) (d.getWidth() * 0.85);
                p.gravity = Gravity.CENTER;
                window.setAttributes(p);
                window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan,null));
                mIv_tu = (ImageView) window.findViewById(R.id.iv_tu);
                mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(data.getBase64()));
                final EditText ed_tu = window.findViewById(R.id.ed_tu);
                // Tapping the image sets isInside first, so the captcha that comes back refreshes
                // this dialog rather than opening another one.
                mIv_tu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isInside = true;
                        basePresenter.vali();
                    }
                });
                window.findViewById(R.id.tv_next_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = mEd_name1.getText().toString().trim();
                        String pic = ed_tu.getText().toString().trim();
                        if (TextUtils.isEmpty(pic)){
                            showTipMsg("请输入图片验证码");
                            return;
                        }
                        // Requests the SMS for the phone on page 1 with purpose "FindPassword",
                        // using the current captcha id and the text typed in the dialog.
                        basePresenter.sendPhoneCode(phone,"FindPassword",id,pic);
                    }
                });
                window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
                // Resetting isInside on dismiss makes the next tv_getCode tap build a fresh
                // dialog.
                mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isInside = false;
                    }
                });
            }
        }
    }

    @Override
    public void setPhoneCode(SendCodeBean data) {
        // Relies on the dialog that setVali built on page 1; it is closed only if it is still
        // open.
        if (mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        showTipMsg("短信验证码已发送");
        mCaptchaId = data.getCaptchaId();
        // The countdown starts only after the server confirms the SMS was sent.
        mCountDownButton.start();
    }

    @Override
    public void setValiSmsCode(ValiSmsBean data) {
        // Saves the verification token as flowId for resetPwd, then shows the new-password page.
        flowId = data.getToken();
        mVp.setCurrentItem(2);
    }

    @Override
    public void setResetPwd(Basebean data) {
        // Shows the server's message and returns to the login page.
        showTipMsg(data.getMsg());
        mVp.setCurrentItem(0);
    }

    @Override
    public void setYing(XuZhiBean data) {
        // Opens WebActivity with the returned bean as the "data" extra; setAgreement below does
        // the same.
        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }

    @Override
    public void setAgreement(XuZhiBean data) {
        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }

    @Override
    public void loginFailed(String errorMsg) {
        // The captcha is refreshed only once its row is visible, that is, after one was fetched on
        // page 0; otherwise nothing happens here.
        if (mLl_yan.getVisibility() == View.VISIBLE){
            basePresenter.vali();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // peekDecorView returns null if the window's decor view has not been created yet, and then
        // there is nothing to hide the keyboard from.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
