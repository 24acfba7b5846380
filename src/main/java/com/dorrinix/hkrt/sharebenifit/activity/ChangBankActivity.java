/*
 * Walks the user through adding a bank card across three ViewPager pages: page 0 takes the card
 * number, page 1 collects the bank, region, branch, phone and SMS code, and page 2 shows the added
 * card. Each step calls the injected presenter, and the flow moves on when the matching callback
 * arrives. bankInfo leads to setBankInfo, vali to setVali (image captcha dialog), bindCard to
 * setBindCard (SMS sent), valiSmsCode to setValiSmsCode (builds the add request), and addBank to
 * setAddBank, which posts an EventBus message and finishes. Choices made in the three chooser
 * screens come back through onActivityResult into fields that are read when the request is built.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.BankInfoBean;
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.SendCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiBean;
import com.dorrinix.hkrt.sharebenifit.bean.ValiSmsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ChangBankContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ChangBankPresenter;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.req.AddBankReq;
import com.dorrinix.hkrt.sharebenifit.utils.BitmapUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CountDownButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangBankActivity extends BaseMvpActivity<ChangBankPresenter> implements ChangBankContact.IView {
    private ViewPager mVp;
    private EditText mEd;
    private TextView mTv_bank_name;
    private TextView mTv_bank_type;
    private EditText mEd_phone;
    private EditText mEd_code;
    /**
     * Id returned when the SMS is sent (by setBindCard or setPhoneCode); valiSmsCode needs it
     * together with the typed code.
     */
    private String mCaptchaId;
    private TextView mTv_cBank;
    private String bankName;
    private String banh_num;
    /**
     * Province, city and area as returned by the region chooser. It starts as three nulls, so the
     * branch chooser stays blocked until a region has been picked.
     */
    private String[] mS = new String[3];
    private TextView mTv_bank_area;
    private TextView mTv_bBank;
    private String mBankSubbranchCode;
    private String mBankSubbranchName;
    private ImageView mIv_tu;
    /**
     * Id of the image captcha currently shown, set by setVali and sent to bindCard with the typed
     * picture code.
     */
    private String mCaptchaId1;
    private AlertDialog mAlertDialog;
    private String mBankName;
    private String mType;
    private Boolean mIsReal;
    /**
     * True while a captcha refresh is requested from inside the open dialog. setVali then only
     * swaps the image instead of building a new dialog, and dismissing the dialog clears this
     * flag.
     */
    private boolean mIsInside;
    /**
     * Card number as typed, still containing the spaces the watcher inserts; it is passed to
     * bindCard in that form.
     */
    private String mTrim;
    private String mTrim2;
    /**
     * Phone number captured when the countdown button is pressed; bindCard uses this copy, not
     * whatever the field holds later.
     */
    private String mTrim21;
    private TextView mTv;
    private TextView mTv_num;
    private TextView mTv_name;
    private TextView mTv_idCard;
    private CountDownButton mCountDownButton;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.bank;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Chooses which SizeMessage setAddBank posts: "list" for the value list, "tixian" for
        // anything else, including a missing extra.
        mType = getIntent().getStringExtra("type");
        // The preference defaults to false. While it is false, a tip is shown here and the next
        // button on page 0 refuses to continue.
        mIsReal = (Boolean) SPUtils.get(ChangBankActivity.this,"isReal",false);
        if (!mIsReal){
            showTipMsg("请先去实名认证");
        }
        // Registration is needed for onPostEventBus to receive captcha refresh messages.
        EventBus.getDefault().register(this);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("添加银行卡");
        setOnClick(new int[]{R.id.toolbar_back});
        mVp = findViewById(R.id.viewPager);
        View inflate0 = View.inflate(this, R.layout.activity_chang_bank, null);

        //输入银行卡号
        View tv_next = inflate0.findViewById(R.id.tv_next);
        mEd = (EditText) inflate0.findViewById(R.id.ed);
        mEd.addTextChangedListener(watcher);
        tv_next.setOnClickListener(this);
        mTv_name = inflate0.findViewById(R.id.tv_name);
        mTv_idCard = inflate0.findViewById(R.id.tv_idCard);
        // Name and ID number are only filled in for users already marked as real-name verified.
        if (mIsReal){
            mTv_name.setText((String) SPUtils.get(this,"name",""));
            mTv_idCard.setText((String) SPUtils.get(this,"idCard",""));
        }

        // Page 1 views route their clicks through onClick; its chooser labels are filled in by
        // onActivityResult.
        View inflate1 = View.inflate(this, R.layout.activity_chang_bank1, null);
        View tv_chang = inflate1.findViewById(R.id.tv_chang);
        tv_chang.setOnClickListener(this);
        mTv_bank_name = (TextView) inflate1.findViewById(R.id.tv_bank_name);
        mTv_bank_type = (TextView) inflate1.findViewById(R.id.tv_bank_type);
        mEd_phone = (EditText) inflate1.findViewById(R.id.ed_phone);
        mEd_code = (EditText) inflate1.findViewById(R.id.ed_code);
        mTv_cBank = (TextView) inflate1.findViewById(R.id.tv_cBank);
        mTv_bank_area = (TextView) inflate1.findViewById(R.id.tv_bank_area);
        mTv_bBank = (TextView) inflate1.findViewById(R.id.tv_bBank);
        mCountDownButton = (CountDownButton) inflate1.findViewById(R.id.count);
        mCountDownButton.setOnClickListener(this);
        mTv_cBank.setOnClickListener(this);
        mTv_bank_area.setOnClickListener(this);
        mTv_bBank.setOnClickListener(this);


        //添加完成 完成页面
        View inflate2 = View.inflate(this, R.layout.activity_chang_bank2, null);
        mTv = (TextView) inflate2.findViewById(R.id.tv);
        mTv_num = (TextView) inflate2.findViewById(R.id.tv_num);


        // The three page views are built once and kept in this list. The adapter adds and removes
        // these same instances, so the fields bound above keep pointing at live views.
        ArrayList<View> list = new ArrayList<>();
        list.add(inflate0);
        list.add(inflate1);
        list.add(inflate2);
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key object.
                return view == object;
            }
        };
        mVp.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bank_area:
                Intent i_area = new Intent(this, AreaBankActivity.class);
                startActivityForResult(i_area, REQUEST_CODE_BANKCITY);
                break;
            case R.id.tv_cBank:
                Intent i_c = new Intent(this, CBankActivity.class);
                startActivityForResult(i_c, REQUEST_CODE_BANKNAME);
                break;
            case R.id.tv_next:
                if (!mIsReal){
                    showTipMsg("请先去实名认证");
                    return;
                }
                mTrim = mEd.getText().toString().trim();

                if (TextUtils.isEmpty(mTrim)) {
                    showTipMsg("请输入银行卡号");
                    return;
                }
                // Strips the grouping spaces before the lookup, e.g. "6222 0212 3456" becomes
                // "622202123456".
                String replace = mTrim.replace(" ", "");
                basePresenter.bankInfo(replace);

                break;

            case R.id.toolbar_back:
                // Pages 0 and 2 close the screen; page 1 jumps back to page 0 without animation.
                // onKeyDown applies the same rule.
                if (mVp.getCurrentItem() == 0) {
                    finish();
                } else if (mVp.getCurrentItem() == 2) {
                    finish();
                } else {
                    mVp.setCurrentItem(0, false);
                }

                break;
            case R.id.tv_chang:
                String trim1 = mEd_phone.getText().toString().trim();
                mTrim2 = mEd_code.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    showTipMsg("请输入银行预留手机号码");
                    return;
                } else {
                    // Only the length is checked, so any 11-character text is accepted.
                    if (trim1.length()!=11){
                        showTipMsg("手机号码格式不正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(mTrim2)) {
                    showTipMsg("请输入验证码");
                    return;
                }

                // Relies on mCaptchaId from an earlier SMS send; the server's answer arrives in
                // setValiSmsCode.
                basePresenter.valiSmsCode(mCaptchaId,mTrim2);
                break;
            case R.id.tv_bBank:
                // mS[1] is the city, which stays null until the region chooser has returned a
                // value.
                if (mS == null || mS[1] == null) {
                    showTipMsg("请先选择开户行省市");
                    return;
                }
                Intent i_b = new Intent(this, BBankActivity.class);
                i_b.putExtra("city", mS[1]);
                i_b.putExtra("bankName", mTv_cBank.getText().toString());
                startActivityForResult(i_b, REQUEST_CODE_BBANK);
                break;

            case R.id.count:
                mTrim21 = mEd_phone.getText().toString().trim();
                if (TextUtils.isEmpty(mTrim21)) {
                    showTipMsg("请输入银行预留手机号码");
                    return;
                } else {
                    if (mTrim21.length()!=11){
                        showTipMsg("手机号格式不正确");
                        return;
                    }
                }
                // Stores "bank" under the "tu" preference before vali() requests an image captcha;
                // the reply comes back to setVali.
                SPUtils.put(this,"tu","bank");
                basePresenter.vali();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setBankInfo(BankInfoBean bean) {
        // A successful lookup moves to page 1, and banh_num keeps the card number as the server
        // returned it.
        mVp.setCurrentItem(1, false);
        banh_num = bean.getBankCardNo();
        mBankName = bean.getBankName();
        mTv_bank_name.setText(mBankName);

        mTv_bank_type.setText(bean.getBankCardType());

    }

    @Override
    public void setPhoneCode(SendCodeBean bean) {
        mCaptchaId = bean.getCaptchaId();
    }

    //请求成功
    @Override
    public void setValiSmsCode(ValiSmsBean bean) {
        // The token from the SMS check is sent with the add request as its flow id.
        String captchaId = bean.getToken();

        AddBankReq req = new AddBankReq();
        // mS is indexed 0 = province, 1 = city, 2 = area, the order of the space-separated region
        // string.
        req.setBankProvince(mS[0]);
        req.setBankArea(mS[2]);
        req.setBankCity(mS[1]);
        req.setBankName(bankName);
        // Spaces are removed again so the request carries digits only.
        req.setBankCardNo(banh_num.replaceAll(" ",""));
        req.setBankBranchCode(mBankSubbranchCode);
        req.setBankBranchName(mBankSubbranchName);
        req.setFlowId(captchaId);
        basePresenter.addBank(req);
    }

    @Override
    public void setAddBank(NoDataBean bean) {
        showTipMsg(bean.getMsg());

        if ("list".equals(mType)) {
            EventBus.getDefault().post(new SizeMessage("list"));
        } else {
            EventBus.getDefault().post(new SizeMessage("tixian"));
        }
        // The done page labels are set, but finish() follows straight after.
        mTv.setText(mBankName);
        mTv_num.setText(banh_num);
        finish();
    }

    //点击下一步需要启动的
    @Override
    public void setVali(ValiBean bean) {
        mCaptchaId1 = bean.getCaptchaId();
        // During a refresh the dialog already exists, so only its image is replaced.
        if (mIsInside) {
            mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
        } else {
            // On the first captcha the dialog is built and sized to 85% of the screen width, e.g.
            // 1080 px gives 918 px.
            mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            // Clearing these flags lets the EditText inside the dialog take focus and bring up the
            // soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.85);    //宽度为屏幕宽度*0.85
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
            window.setContentView(getLayoutInflater().inflate(R.layout.dialog_yan, null));
            mIv_tu = (ImageView) window.findViewById(R.id.iv_tu);

            // Tapping the image sets mIsInside before requesting a new captcha, so the reply
            // refreshes this dialog instead of opening another one.
            mIv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsInside = true;
                    basePresenter.vali();
                }
            });
            mIv_tu.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getBase64()));
            final EditText ed_tu = window.findViewById(R.id.ed_tu);
            View tv_next = window.findViewById(R.id.tv_next_dialog);
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String picCode = ed_tu.getText().toString().trim();

                    if (TextUtils.isEmpty(picCode)) {
                        showTipMsg("请输入图片验证码");
                        return;
                    }
                    // bindCard receives the spaced card number, the picture code, the current
                    // captcha id and the phone number captured at the countdown press.
                    basePresenter.bindCard(mTrim, picCode, mCaptchaId1,mTrim21);
                }
            });
            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
            // Resetting the flag on dismiss makes the next captcha reply build a fresh dialog.
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mIsInside = false;
                }
            });
        }
    }

    //上面点击以后就是需要点击获取验证码
    @Override
    public void setBindCard(SendCodeBean sendCodeBean) {
        // The SMS has been sent: the countdown starts, the SMS captcha id is replaced and the
        // picture dialog closes.
        showTipMsg(sendCodeBean.getMsg());
        mCountDownButton.start();
        mCaptchaId = sendCodeBean.getCaptchaId();
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Regroups the card number into blocks of four after each edit. For example, "62220" becomes
     * "6222 0", and "62220212" produces "6222 0212 ", whose trailing space is dropped. Input
     * shorter than four digits is left as it is.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString().trim();
            String allString = "";
            String s2 = s1.replace(" ", "");
            if (s2.length() >= 4) {
                // The listener is detached so that setText below does not re-enter
                // afterTextChanged; it is reattached right after.
                mEd.removeTextChangedListener(watcher);
                // 每四位数字后插入一个空格
                for (int i = 0; i < s2.length(); i++) {
                    allString += s2.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        allString = allString + " ";
                    }
                }

                final String substring;
                if (allString.endsWith(" ")) {
                    substring = allString.substring(0, allString.length() - 1);
                } else {
                    substring = allString;
                }
                mEd.setText(substring);
                mEd.addTextChangedListener(watcher);
                //                使光标一直处于最后
                mEd.setSelection(mEd.getText().toString().length());

            }

        }

    };

    /**
     * Runs on the main thread. A "bank" message asks for a new captcha in refresh mode, so it
     * updates the open dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage sizeMessage) {
        if ("bank".equals(sizeMessage.getMessage())) {
            mIsInside = true;
            basePresenter.vali();
        }
    }

    /**
     * Request codes that tell onActivityResult which of the three choosers answered.
     */
    private static final int REQUEST_CODE_BANKNAME = 12;
    private static final int REQUEST_CODE_BANKCITY = 13;
    private static final int REQUEST_CODE_BBANK = 14;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode + "resultCode: " + resultCode);

        // A missing result Intent is ignored, and resultCode is never checked for any chooser.
        if (data == null) {
            return;
        } else if (requestCode == REQUEST_CODE_BANKNAME) {
            String bank1 = data.getStringExtra("bank");
            mTv_cBank.setText(bank1);
            bankName = bank1;

        } else if (requestCode == REQUEST_CODE_BANKCITY) {
            String city = data.getStringExtra("city");
            // The region comes back as one space-separated string, and its parts become mS.
            mS = city.split(" ");
            mTv_bank_area.setText(city);

        } else if (requestCode == REQUEST_CODE_BBANK) {
            // The branch comes back as a serialized CityBanksBean, whose code and name go into the
            // add request.
            CityBanksBean city = (CityBanksBean) data.getSerializableExtra("bBank");
            mBankSubbranchCode = city.getBankSubbranchCode();
            mBankSubbranchName = city.getBankSubbranchName();
            mTv_bBank.setText(mBankSubbranchName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same page rule as the toolbar back button; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVp.getCurrentItem() == 0) {
                finish();
            } else if (mVp.getCurrentItem() == 2) {
                finish();
            } else {
                mVp.setCurrentItem(0, false);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }


}
