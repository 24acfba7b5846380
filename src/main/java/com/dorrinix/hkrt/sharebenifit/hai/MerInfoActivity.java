/*
 * Shows one merchant's details for the shop number in the launching intent, above three tabbed
 * fragment pages. initView reads "shopNo" and wires the views, initData asks the presenter for the
 * record, and the presenter answers through setMerInfo, which fills the header and keeps the
 * record for the copy buttons in onClick. showBindDialog collects a terminal SN by typing or by a
 * scan. A typed SN goes straight to the presenter's addTerm. A scan result comes back through
 * onActivityResult, is kept in mContents and is announced with an "SN" SizeMessage on the default
 * EventBus.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerInfoBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MerInfoContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MerInfoPresenter;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfo1Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfo2Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.MerInfoFragment;

import org.greenrobot.eventbus.EventBus;

public class MerInfoActivity extends BaseMvpActivity<MerInfoPresenter> implements MerInfoContact.IView {

    /**
     * mShopNo comes from the "shopNo" intent extra. mContents holds the text of the last
     * successful scan and stays null until one arrives.
     */
    public String mShopNo,mContents;
    /**
     * Null until setMerInfo runs; until then onClick ignores the copy buttons.
     */
    private MerInfoBean merInfoBean;
    private ViewPager mViewPager;
    /**
     * Tab titles. Their order must match the fragments returned by MyAdapter.getItem, and their
     * length sets the page count.
     */
    private String[] titles = new String[]{"结算信息", "费率设置", "设备管理"};
    private TextView mTv_name, mTv_phone, mTv_shu;
    private TextView mTv_shop_name, mTv_id, mTv_time;
    private LinearLayout mView_ali_merch_no, mView_wx_merch_no;
    private TextView mTv_ali_merch_no, mTv_wx_merch_no;
    private ImageView mImg_wx_merch_no, mImg_ali_merch_no;
    /**
     * Input field of the bind dialog shown most recently; the dialog's listeners read it through
     * this field.
     */
    private EditText mEd;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_info;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        // Read here because initData sends this value in its request; a missing extra leaves it
        // null.
        mShopNo = getIntent().getStringExtra("shopNo");
        setMyTitle("商户信息");

        XTabLayout xTabLayout = findViewById(R.id.xTab);
        mViewPager = (ViewPager) findViewById(R.id.vp);
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        xTabLayout.setupWithViewPager(mViewPager);
        mTv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        mView_ali_merch_no = (LinearLayout) findViewById(R.id.view_ali_merch_no);
        mView_wx_merch_no = (LinearLayout) findViewById(R.id.view_wx_merch_no);
        mTv_wx_merch_no = (TextView) findViewById(R.id.tv_wx_merch_no);
        mTv_ali_merch_no = (TextView) findViewById(R.id.tv_ali_merch_no);
        mImg_wx_merch_no = (ImageView) findViewById(R.id.copy_wx_merch_no);
        mImg_ali_merch_no = (ImageView) findViewById(R.id.copy_ali_merch_no);
        mTv_id = (TextView) findViewById(R.id.tv_id);
        mTv_time = (TextView) findViewById(R.id.tv_time);

        mTv_shu = (TextView) findViewById(R.id.tv_shu);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        setOnClick(R.id.copy_wx_merch_no, R.id.copy_ali_merch_no);

        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // The answer arrives later, through setMerInfo.
        basePresenter.merInfo(mShopNo);
    }

    @Override
    public void setMerInfo(MerInfoBean merInfoBean) {
        this.merInfoBean = merInfoBean;
        mTv_shop_name.setText(merInfoBean.getShopName());
        mTv_id.setText("商户号：" + merInfoBean.getShopNo());
        mTv_time.setText("商户绑定时间：" + merInfoBean.getCreateTime());
        mTv_ali_merch_no.setText("支付宝商户号：" + merInfoBean.getAliMerchNo());
        mTv_wx_merch_no.setText("微信商户号：" + merInfoBean.getWxMerchNo());
        // A "POS" merchant type hides both the ali and wx rows with GONE, keeping no space. Any
        // other type, null included, shows them.
        int i = "POS".equals(merInfoBean.getMerType()) ? View.GONE : View.VISIBLE;
        mView_ali_merch_no.setVisibility(i);
        mView_wx_merch_no.setVisibility(i);
        // Both icons are reset to visible first so each call decides afresh. An icon becomes
        // INVISIBLE, keeping its space, when its number is null or empty. Example: an empty wx
        // number with a non-empty ali number leaves only the ali copy icon shown.
        mImg_wx_merch_no.setVisibility(View.VISIBLE);
        mImg_ali_merch_no.setVisibility(View.VISIBLE);
        if(merInfoBean.getWxMerchNo() == null || merInfoBean.getWxMerchNo().isEmpty()){
            mImg_wx_merch_no.setVisibility(View.INVISIBLE);
        }
        if(merInfoBean.getAliMerchNo() == null || merInfoBean.getAliMerchNo().isEmpty()){
            mImg_ali_merch_no.setVisibility(View.INVISIBLE);
        }

        mTv_shu.setText(merInfoBean.getManagerName());
        mTv_name.setText(merInfoBean.getUserName());
        mTv_phone.setText(merInfoBean.getUserMobile());
    }

    public void hideInput() {
        // peekDecorView returns null when the window has no decor yet; then there is no token to
        // hide the keyboard from, and nothing is done.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // 将文本内容放到系统剪贴板里。

        if (merInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.copy_ali_merch_no:
                // The trimmed number serves as both the clip's label and its text.
                cm.setPrimaryClip(ClipData.newPlainText(merInfoBean.getAliMerchNo().trim(), merInfoBean.getAliMerchNo().trim()));
                Toast.makeText(getApplicationContext(), "支付宝商户号已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.copy_wx_merch_no:
                cm.setPrimaryClip(ClipData.newPlainText(merInfoBean.getWxMerchNo().trim(), merInfoBean.getWxMerchNo().trim()));
                Toast.makeText(getApplicationContext(), "微信商户号已复制", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, so those
        // results fall through to super. A non-null result with null contents means the scan was
        // cancelled.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            //处理扫描结果
            if (scanResult.getContents()==null) {
                Toast.makeText(this, "扫描被取消了", Toast.LENGTH_LONG).show();
            } else {
                mContents = scanResult.getContents();
                // The message carries only the "SN" tag; the scanned text itself is only in
                // mContents.
                EventBus.getDefault().post(new SizeMessage("SN"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showBindDialog(String shopNo) {
        // Builds a centred dialog at 85% of the screen width, e.g. 918 px on a display 1080 px
        // wide.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        Window window = alertDialog.getWindow();
        // show() comes before the attribute change and setContentView because the dialog installs
        // its own content when first shown; setting the layout afterwards replaces that content.
        alertDialog.show();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        p.gravity = Gravity.CENTER;
        window.setAttributes(p); // 设置生效
        window.setContentView(R.layout.dialog_bind);

        View ImgView = window.findViewById(R.id.iv);
        mEd = (EditText) window.findViewById(R.id.ed);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field, which
        // would keep the soft keyboard away from this custom layout. Clearing the flag lets the
        // keyboard appear for mEd.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mEd.setFocusableInTouchMode(true);
        mEd.requestFocus();
        // The keyboard request is delayed 100 ms so it runs after the dialog window has been
        // attached and focused; an immediate request may be ignored.
        mEd.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEd, 0);
            }
        }, 100);
        View tv_cancel = window.findViewById(R.id.tv_cancel);
        View tv_confirm = window.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only entry shows a tip and leaves the dialog open.
                // Otherwise the SN and the shopNo argument go to addTerm, and the dialog closes
                // without waiting for the reply.
                String sn = mEd.getText().toString().trim();
                if (sn.length() == 0) {
                    showTipMsg("请输入SN号");
                    return;
                }
                basePresenter.addTerm(sn,shopNo);
                alertDialog.dismiss();
            }
        });
        ImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is dropped and the keyboard hidden before the scanner activity starts.
                // initiateScan returns at once, the dialog stays open, and the result comes back
                // through onActivityResult.
                mEd.setFocusable(false);
                mEd.setFocusableInTouchMode(false);
                InputMethodManager inputMethodManager = (InputMethodManager) MerInfoActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mEd.getWindowToken(), 0);
                IntentIntegrator intentIntegrator = new IntentIntegrator(MerInfoActivity.this);
                intentIntegrator.initiateScan();
            }
        });

    }

    @Override
    public void setAddTerm(EmptyBean emptyBean) {

    }

    /**
     * Builds pages on demand through getItem; both the page count and the tab titles come from the
     * outer titles array.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        private int mCount = 2;
        private int[] mColors = new int[]{
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
        };

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to the first two fragments; every other position, here only 2,
            // yields MerInfo2Fragment.
            if (position == 0) {
                MerInfoFragment fragment = new MerInfoFragment();
                return fragment;
            } else if (position == 1) {
                MerInfo1Fragment fragment = new MerInfo1Fragment();
                return fragment;
            } else {
                MerInfo2Fragment fragment = new MerInfo2Fragment();
                return fragment;
            }
        }


    }
}
