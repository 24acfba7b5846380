/*
 * Runs the withdrawal screen. initData asks the presenter for account data, and setData stores the
 * balance, both fee values and whether a card and a payment password exist. Typing an amount
 * recomputes the fee line, and the withdraw button checks the amount and opens a six-digit
 * password dialog. Finishing the password requests an RSA key; setRsa then encrypts the password
 * and submits the withdrawal, and setGoTixian fetches the record that setTixianDetail opens before
 * this screen closes. EventBus messages reload the data or clear the password for another try, so
 * the registration in initView is paired with the unregistration in onDestroy.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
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
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.GoTixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianBean;
import com.dorrinix.hkrt.sharebenifit.bean.TixianDetailBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.TixianContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.TixianPresenter;
import com.dorrinix.hkrt.sharebenifit.tools.Arith;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.ToastUtils;
import com.dorrinix.hkrt.sharebenifit.widget.AboutUsDialog;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TixianActivity extends BaseMvpActivity<TixianPresenter> implements TixianContact.IView {
    private EditText mEd;
    private TextView mTv;
    private TextView mTv1;
    private View mBang;
    private View mChang;
    /**
     * Card sent with the withdrawal; setData fills it from the account data and setBankList
     * replaces it when a card is picked.
     */
    private String mBankCardId;
    private TextView mTv_yu;
    private TextView mTv_fuwu;
    private TextView mTv_draw;
    /**
     * Trimmed amount text checked in onClick; showTixianDialog displays it and setRsa submits it,
     * so it must not change between those calls.
     */
    private String mTrim;
    private AlertDialog mAlertDialog;
    private PassWordLayout mPassWordLayout;
    /**
     * Read in onFinished once six characters are entered, and encrypted in setRsa.
     */
    private String mPassString;
    /**
     * Balance string from setData; null until the first reply arrives.
     */
    private String mAmount;
    /**
     * Parsed from withdrawFee and multiplied by the typed amount to get the proportional part of
     * the fee.
     */
    private Double mADouble;
    /**
     * Parsed from singleFee and added after the proportional part is rounded.
     */
    private Double mE_aDouble;
    private TextView mTv_draw1;
    /**
     * Gates both the withdraw button and the bind-card button; false until setData reports that a
     * payment password exists.
     */
    private boolean mIsHavePwd;
    private String mWithdrawFee;
    /**
     * Prefix of the fee line; it is shown alone when withdrawFee is exactly the string 0.00.
     */
    private String mWithdrawTxt;
    private AboutUsDialog mDialog;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.loadData();
    }


    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initToolbar(true, true, true);
        setTitles("提现");
        TextView tv_right_base_activity = findViewById(R.id.tv_right_base_activity);
        tv_right_base_activity.setText("提现记录");
        mTv_draw = findViewById(R.id.tv_draw);
        mTv_draw1 = findViewById(R.id.tv_draw1);
        mChang = findViewById(R.id.tv_chang);
        mEd = findViewById(R.id.ed);
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("afterTextChanged", "afterTextChanged: " + s);
                if (!TextUtils.isEmpty(s)) {
                    String s1 = s.toString();
                    // Nothing is worked out until the balance and fee settings have arrived.
                    if (mAmount == null || mADouble == null || mE_aDouble == null || mWithdrawFee == null) {
                        return;
                    }
                    // A lone "." or other non-numeric text is skipped until it parses as a number.
                    Double tixian;
                    Double yue;
                    try {
                        tixian = new Double(s1);
                        yue = new Double(mAmount);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only a warning here; the fee is still shown, and the hard stop happens on
                    // the withdraw button.
                    if (tixian > yue) {
                        showTipMsg("提现金额大于余额");
                    }
                    // The fee is amount × rate, rounded half-up to two decimals, plus the fixed
                    // fee. For example, 100 at rate 0.006 gives 0.60, and a fixed fee of 2 shows
                    // 2.6.
                    double mul = Arith.mul(tixian, mADouble);
                    BigDecimal c = new BigDecimal(mul);
                    double mSingleFee = c.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    double add = Arith.add(mSingleFee, mE_aDouble);
                    // A rate of exactly 0.00 hides the number even when the fixed fee is not zero.
                    if (mWithdrawFee.equals("0.00")) {
                        Log.d("mSingleFee", "0.00: ");
                        mTv_draw.setText(mWithdrawTxt);
                    } else {
                        mTv_draw.setText(mWithdrawTxt + add + "元");
                    }
                }
            }
        });
        mBang = findViewById(R.id.tv_bang);
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv_yu = findViewById(R.id.tv_yu);
        setOnClick(R.id.tv_all, R.id.tv_tixian, R.id.toolbar_back, R.id.tv_right_base_activity, R.id.tv_chang, R.id.tv_bang, R.id.tv_need);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_all:
                // Filling the field with the balance fires afterTextChanged, so the fee line
                // updates too.
                mEd.setText(mAmount);
                break;
            case R.id.tv_right_base_activity:
                startActivity(new Intent(this, TixianRecordActivity.class));
                break;
            case R.id.tv_chang:
                // The reply arrives in setBankList, which opens the card picker.
                basePresenter.getBanklist(0, 100);
                break;
            case R.id.tv_bang:
                if (!mIsHavePwd) {
                    showDialog();
                    return;
                }
                // Binding a card needs both a payment password and the backCardAuth flag in
                // preferences; if either is missing, the method stops here.
                if (!(boolean) SPUtils.get(curContext, "backCardAuth", false)) {
                    ToastUtils.showTipMsg(getString(R.string.cannot_edit_card));
                    return;
                }
                Intent intent1 = new Intent(this, ChangBankActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_need:
                basePresenter.xuZhi();
                break;
            case R.id.tv_tixian:
                if (!mIsHavePwd) {
                    showDialog();
                    return;
                }
                mTrim = mEd.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim)) {
                    showTipMsg("请输入提现金额");
                    return;
                }
                // 12.345 splits into 12 and 345 and is rejected for having three decimals. 5.
                // splits into a single part and passes. .5 passes with an empty whole part.
                if (mTrim.contains(".")) {
                    String[] split = mTrim.split("\\.");
                    // A lone "." splits into nothing and is no amount.
                    if (split.length == 0) {
                        showTipMsg("金额格式不对");
                        return;
                    }
                    Log.d("split", "length" + split.length + "split0: " + split[0] + "split1:" + (split.length > 1 ? split[1] : ""));
                    if (split.length == 2 && split[1].length() > 2) {
                        showTipMsg("金额格式不对");
                        return;
                    }
                }
                Double putInMoney = new Double(mTrim);
                // Zero in any spelling, such as 0 or 0.00, parses to 0.0 and is refused.
                if (putInMoney == 0.00) {
                    showTipMsg("提现金额不能为0");
                    return;
                }
                Double yue = new Double(mAmount);
                if (putInMoney > yue) {
                    showTipMsg("提现金额大于余额");
                    return;
                }
                // Passing every check only opens the password dialog; nothing is sent yet.
                showTixianDialog();
                break;
        }
    }

    /**
     * Keeps the dialog in mDialog so onPostEventBus can close it; the show is skipped while the
     * activity is finishing.
     */
    private void showDialog(AboutUsDialog.SelectDialogListener listener, List<CardListBean> list) {
        mDialog = new AboutUsDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!this.isFinishing()) {
            mDialog.show();
        }
    }


    @Override
    public void setData(TixianBean bean) {
        // With a card, the card row is shown and the bind view is hidden. Without one, mBankCardId
        // keeps whatever it held before.
        if (bean.isIsHaveCard()) {
            mTv.setText("提现至：" + bean.getBankName());
            mTv1.setText(bean.getBankCardNo());
            mBankCardId = bean.getBankCardId();
            mBang.setVisibility(View.GONE);
            mChang.setVisibility(View.VISIBLE);
        } else {
            mBang.setVisibility(View.VISIBLE);
            mChang.setVisibility(View.GONE);
        }
        // afterTextChanged uses these values and waits until mAmount, both fee values and
        // mWithdrawFee have been set here.
        mWithdrawFee = bean.getWithdrawFee();
        mADouble = new Double(mWithdrawFee);
        double mUserPolicy = mADouble * 100;
        int i = new Double(mUserPolicy).intValue();
        String withdrawTxt1 = bean.getWithdrawTxt1();
        mTv_draw1.setText(withdrawTxt1);

        mAmount = bean.getAmount();
        mTv_yu.setText(mAmount + "元");
        String singleFee = bean.getSingleFee();
        mE_aDouble = new Double(singleFee);
        mWithdrawTxt = bean.getWithdrawTxt();
        mTv_draw.setText(mWithdrawTxt);
        mIsHavePwd = bean.isIsHavePwd();
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        // Called when getRsa answers. The password bytes are encrypted with the public key from
        // the reply and Base64-encoded without line breaks, then sent with the amount from mTrim
        // and the chosen card.
        final byte[] encryptByte = RSAUtils.encryptDataPublic(mPassString.getBytes(), RSAUtils.loadPublicKey(bean.getPublicKey()));
        String encode = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        Double aDouble = new Double(mTrim);
        basePresenter.goTixian(aDouble, mBankCardId, encode);
    }

    @Override
    public void setGoTixian(GoTixianBean bean) {
        // The password dialog is closed before the record is requested by the returned id;
        // setTixianDetail then leaves this screen.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        int id = bean.getId();
        showTipMsg(bean.getMsg());
        basePresenter.tiXianDetail(id);
    }

    @Override
    public void setXuZhi(XuZhiBean bean) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data",bean);
        startActivity(intent);
    }

    @Override
    public void setTixianDetail(TixianDetailBean bean) {
        Intent intent = new Intent(this, TixianDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", 0);
        startActivity(intent);
        // finish removes the withdrawal screen, so going back from the detail screen skips it.
        finish();
    }

    @Override
    public void setBankList(List<CardListBean> list) {
        showDialog(new AboutUsDialog.SelectDialogListener() {
            @Override
            public void onItemClick(int position) {
                // Position -1 opens card binding under the same backCardAuth check as the bind
                // button. Any other position replaces the card that is shown and sent.
                if (position == -1) {
                    if (!(boolean) SPUtils.get(curContext, "backCardAuth", false)) {
                        ToastUtils.showTipMsg(getString(R.string.cannot_edit_card));
                        return;
                    }
                    Intent intent1 = new Intent(TixianActivity.this, ChangBankActivity.class);
                    startActivity(intent1);
                } else {
                    CardListBean cardListBean = list.get(position);
                    mBankCardId = cardListBean.getId();
                    mTv.setText("提现至：" + cardListBean.getBankName());
                    mTv1.setText(cardListBean.getBankCardNo());
                }
            }
        }, list);
    }

    @Override
    public void setURL(String url) {
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //提现
    private void showTixianDialog() {
        // A new dialog is built on each attempt. It can't be cancelled by back or by touching
        // outside; only the close icon, or success in setGoTixian, dismisses it.
        mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        // AlertDialog windows block the soft keyboard by default when they hold no EditText;
        // clearing these flags lets the password layout raise it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 85% of the screen width, for example 918 pixels on a 1080-pixel display.
        p.width = (int) (display.getWidth() * 0.85);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_tixian, null);
        window.setContentView(inflate);
        TextView tv_amount = inflate.findViewById(R.id.tv_amount);
        tv_amount.setText("￥" + mTrim);

        mPassWordLayout = inflate.findViewById(R.id.passLayout);
        // The keyboard request is delayed 200 ms so that it runs after the content view has been
        // set below.
        mPassWordLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPassWordLayout.showKey();
            }
        }, 200);
        mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String text) {
                Log.e("密码改变", "length: " + (text == null ? 0 : text.length()));
            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String text) {
                Log.e("密码改变", "结束");
                // The text argument is ignored; the layout's own string is read, and only exactly
                // six characters start the key request that leads to submission.
                mPassString = mPassWordLayout.getPassString();
                int length = mPassString.length();
                if (length != 6) {
                    showTipMsg("请输入6位支付密码");
                    return;
                }
                mPassWordLayout.noKey();
                basePresenter.getRsa();
            }

        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * POSTING runs this on the thread that posted the message, so the view calls here depend on
     * posts made from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        // The tixian message reloads the account data through initData and closes the card picker
        // if it is showing.
        if ("tixian".equals(message.getMessage())) {
            initData();
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        } else if ("20008".equals(message.getMessage())) {
            Log.d("tag", "onPostEventBus: " + message.getMessage());
            if (mPassWordLayout != null) {
                mPassWordLayout.removeAllPwd();
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassWordLayout.showKey();
                    }
                }, 300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the user to set a payment password. Both callers in this class reach it only while
     * mIsHavePwd is false, so PayPsdActivity receives false.
     */
    public void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (display.getWidth() * 0.85);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_shiren);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText("您还未设置支付密码，是否前往？");
        final TextView tv = window.findViewById(R.id.tv);
        final View tv1 = window.findViewById(R.id.tv1);
        // tv only dismisses the prompt; tv1 opens the password setup screen and then dismisses.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TixianActivity.this, PayPsdActivity.class);
                intent.putExtra("isHavePwd",mIsHavePwd);
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
    }
}
