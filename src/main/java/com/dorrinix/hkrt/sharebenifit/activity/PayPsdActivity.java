/*
 * Runs the pay-password setup as three pages in a ViewPager: page 0 takes the current password,
 * page 1 the new one and page 2 its confirmation. Before anything goes to the server, a finished
 * entry asks the presenter for an RSA public key. setRsa then encrypts the stored entry and picks
 * the request from the page currently showing: checkPayPwd on page 0 and resetPayPwd on page 2.
 * The presenter's replies move the pager forward or close the screen. Without an existing password
 * the pager opens on page 1. The forgot-password screen returns identity data that also jumps to
 * page 1 and marks the reset as a recovery.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.PayPsdContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.PayPsdPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CustomViewPager;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import java.security.PublicKey;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe 支付密码的页面
 */
public class PayPsdActivity extends BaseMvpActivity<PayPsdPresenter> implements PayPsdContact.IView {

    private CustomViewPager mVp;
    private PassWordLayout mPassWordLayout_1;
    private PassWordLayout mPassWordLayout;
    private PassWordLayout mPassWordLayout1;
    /**
     * Read from the "isHavePwd" extra, true when the extra is absent; decides whether page 0
     * triggers a check and feeds the type chosen in setRsa.
     */
    private boolean mIsHavePwd;
    /**
     * Plain entry from page 0, held until the RSA key arrives.
     */
    private String pre;
    /**
     * Base64 ciphertext of pre; copied into oldPwd once the server accepts it.
     */
    private String mS;
    /**
     * New password from page 1; compared with again from page 2 before anything is sent.
     */
    private String first;
    private String again;
    /**
     * Encrypted current password passed to resetPayPwd; stays null until setCheckPayPwd runs.
     */
    private String oldPwd ;
    private String flowId;//忘记密码时，身份验证的成功后的返回过来的唯一id
    private String name;//姓名
    private String id;//身份证
    /**
     * Overwritten in setRsa just before resetPayPwd, so this value is only what gets sent at that
     * moment.
     */
    private int type;//操作类型 0 未设置密码 1 已有密码 2 忘记密码找回
    private boolean isForget = false;//是否已通过忘记密码的身份验证
    @Override
    protected void initView() {
        super.initView();
        ((TextView)findViewById(R.id.toolbar_title)).setText("支付密码设置");
        EventBus.getDefault().register(this);
        mIsHavePwd = getIntent().getBooleanExtra("isHavePwd", true);
        mVp = findViewById(R.id.vp);
        // The index in views is the page number: view is page 0, view1 page 1 and view2 page 2.
        // All three contain a passLayout, so they are told apart by the view they were found in.
        View view = View.inflate(this, R.layout.paypsd_1, null);
        View view1 = View.inflate(this, R.layout.paypsd, null);
        View view2 = View.inflate(this, R.layout.paypsd1, null);
        mPassWordLayout = view1.findViewById(R.id.passLayout);
        mPassWordLayout1 = view2.findViewById(R.id.passLayout);
        mPassWordLayout_1 = view.findViewById(R.id.passLayout);
        EditText ed = view.findViewById(R.id.ed);



        mPassWordLayout_1.onCreateInputConnection(new EditorInfo());

        //弹出软键盘
        mPassWordLayout_1.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPassWordLayout_1.showKey();
            }
        }, 200);

        //忘记密码监听
        view.findViewById(R.id.tv_forget).setOnClickListener(this);
        mPassWordLayout_1.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                Log.e("密码改变", "改变");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                pre = pwd;
                if (mIsHavePwd){
                    basePresenter.getRsa();
                }
            }
        });
        mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                Log.e("密码改变", "改变");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            // Page 1 needs no server call: it keeps the entry, hides the keyboard and slides to
            // the confirmation page.
            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                first = pwd;
                hideInput();
                mVp.setCurrentItem(2, true);
            }
        });
        mPassWordLayout1.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                Log.e("密码改变", "改变");
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String pwd) {
                Log.e("密码改变", "结束");
                again = pwd;
                // On a mismatch both pages are cleared and the pager returns to page 1, so both
                // entries are typed again. On a match the key request leads setRsa into case 2.
                if (first.equals(again)) {
                    basePresenter.getRsa();
                } else {
                    showTipMsg("两次密码输入不一致");
                    mPassWordLayout1.removeAllPwd();
                    mPassWordLayout.removeAllPwd();
                    mVp.setCurrentItem(1, true);
                }
            }
        });
        final ArrayList<View> views = new ArrayList<>();
        views.add(view);
        views.add(view1);
        views.add(view2);

        // Serves the three pre-inflated views. instantiateItem returns the view itself as the page
        // key, so isViewFromObject can compare by identity. destroyItem only detaches the view,
        // and the same view with its listener is re-added later.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() { //获得size
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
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
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        mVp.setAdapter(pagerAdapter);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("onPageSelected", "onPageSelected: " + position);
                // Pages 1 and 2 raise the keyboard for their own layout after 200 ms; page 0 gets
                // its delayed request once, in initView.
                if (position == 1) {
                    //弹出软键盘
                    mPassWordLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPassWordLayout.showKey();
                        }
                    }, 200);
                } else if (position == 2) {
                    //弹出软键盘
                    mPassWordLayout1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPassWordLayout1.showKey();
                        }
                    }, 200);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Without a password the verification page is skipped by jumping straight to page 1.
        if (!mIsHavePwd) {
            mVp.setCurrentItem(1);
        }
        setOnClick(new int[]{R.id.toolbar_back});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // Request code 1 is the one onActivityResult matches to take the identity-verification
            // result.
            case R.id.tv_forget:
                Intent intent = new Intent(this, ForgetPayPsdActivity.class);
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_psd;
    }

    protected void showKey(View et) {


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setRsa(RsaBean rsaBean) {
        // The request is chosen by the page showing when the key arrives, not by which entry asked
        // for it; any other page leaves the key unused.
        switch (mVp.getCurrentItem()) {
            case 0:
                try {
                    PublicKey publicKey = RSAUtils.loadPublicKey(rsaBean.getPublicKey());
                    // pre is encrypted with the server's key and Base64-encoded without line
                    // breaks (NO_WRAP), then sent for checking; mS is kept so setCheckPayPwd can
                    // store it.
                    byte[] encryptByte = RSAUtils.encryptDataPublic(pre.getBytes(), publicKey);
                    mS = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
                    basePresenter.checkPayPwd(mS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    PublicKey publicKey = RSAUtils.loadPublicKey(rsaBean.getPublicKey());
                    // The two entries are encrypted separately with the same key, giving two
                    // ciphertexts for the reset request.
                    byte[] encryptByte = RSAUtils.encryptDataPublic(first.getBytes(), publicKey);
                    byte[] encryptByte1 = RSAUtils.encryptDataPublic(again.getBytes(), publicKey);
                    String s = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
                    String s1 = Base64.encodeToString(encryptByte1, Base64.NO_WRAP);

                    // Example: mIsHavePwd true with isForget true gives 2, true with false gives
                    // 1, and mIsHavePwd false gives 0, whatever onActivityResult stored earlier.
                    if (mIsHavePwd){
                        if (isForget){
                            type = 2;
                        }else {
                            type = 1;
                        }

                    }else {
                        type = 0;
                    }
                    // oldPwd carries the encrypted current password for type 1, while flowId, name
                    // and id carry the recovery data for type 2; fields set by neither path stay
                    // null.
                    basePresenter.resetPayPwd(s,s1,type,oldPwd,flowId,name,id);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void setResetPayPwd(NoDataBean bean) {
        // After a reset, the stored "pwd" flag records that a password now exists, a SizeMessage
        // goes to other EventBus subscribers, and the screen closes.
        showTipMsg(bean.getMsg());
        SPUtils.put(this,"pwd",true);
        EventBus.getDefault().post(new SizeMessage("tixian"));
        finish();
    }

    @Override
    public void setCheckPayPwd(NoDataBean bean) {
        // The accepted ciphertext becomes the old password for the later reset, then the pager
        // moves to the new-password page.
        oldPwd = mS;
        hideInput();
        mVp.setCurrentItem(1, true);
    }
    //忘记密码回跳回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Only result code 3 for request 1 is handled. The extras are kept for
                // resetPayPwd, and the pager skips the old-password page.
                if (resultCode == 3){
                    flowId = data.getStringExtra("result");
                    name = data.getStringExtra("name");
                    id = data.getStringExtra("id");
                    mVp.setCurrentItem(1,true);
                    type = 2;
                    isForget = true;
                    System.out.println(type);
                }
                break;
        }
    }

    /**
     * 让输入框获得焦点
     */
    public void showInput(EditText et) {

        //设置可获得焦点
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        //请求获得焦点
        et.requestFocus();
        et.requestFocus();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        // peekDecorView returns null before the window's decor exists, and in that case the hide
        // call is skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage sizeMessage) {
        // Runs on the posting thread. A message equal to "20008" clears the page 0 entry so the
        // current password can be typed again. The null check covers an event arriving before the
        // layout field is set, since registration happens earlier in initView.
        if ("20008".equals(sizeMessage.getMessage())) {
            Log.d("tag", "onPostEventBus: " + sizeMessage.getMessage());
            if (mPassWordLayout_1 != null) {
                mPassWordLayout_1.removeAllPwd();
            }
        }
    }

}
