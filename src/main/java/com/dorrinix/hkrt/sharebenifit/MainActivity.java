package com.dorrinix.hkrt.sharebenifit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.security.rp.RPSDK;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MainContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MainPresenter;
import com.dorrinix.hkrt.sharebenifit.fragment.FourFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.HomeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.ThreeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.TwoFragment;

/**
 * Main screen: hosts the four main pages (home, recommender, team, me) under a bottom tab bar and
 * leads an unverified user into the real-person check.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContact.IView {
    /**
     * Indexed like mTabs: tab i shows mFragments[i], and mCurrent is the index of the page shown
     * now.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs;
    private int mCurrent;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1),
                findViewById(R.id.tv_tab2), findViewById(R.id.tv_tab3)};
        mFragments[0] = new HomeFragment();
        mFragments[1] = new TwoFragment();
        mFragments[2] = new ThreeFragment();
        mFragments[3] = new FourFragment();
        // All four are added at once and only the current one is shown; the pages load their
        // data when they become visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // After the activity is recreated, the manager already holds the pages under "page0"
            // to "page3". Reusing them instead of adding the new ones keeps each page in the
            // container only once.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                mFragments[i] = restored;
            } else {
                transaction.add(R.id.fl_main, mFragments[i], "page" + i);
            }
            // Whether restored or new, page 0 is the page shown after this commit, so selectTab(0)
            // below keeps mCurrent in line with it.
            if (i != 0) {
                transaction.hide(mFragments[i]);
            } else {
                transaction.show(mFragments[i]);
            }
        }
        transaction.commit();
        setOnClick(R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3);
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        for (int i = 0; i < mTabs.length; i++) {
            // Tapping the tab that is already shown does nothing.
            if (mTabs[i] == v && i != mCurrent) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragments[mCurrent]).show(mFragments[i]).commit();
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        mCurrent = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(i == index ? 0xFF1E6FE8 : 0xFF666666);
        }
    }

    /**
     * Called by the pages when the user is not real-name verified: offers the real-person check.
     */
    public void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("请先完成实名认证")
                .setPositiveButton("去认证", (dialog, which) -> basePresenter.aliToken())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void setAliToken(AliTokenBean data) {
        // The SDK is initialised with the application context right before every start.
        RPSDK.initialize(MyApplication.mContext);
        RPSDK.start(data.getToken(), this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                // Only a pass goes on to aliCode, with the ticket id of this same token. Any other
                // result only shows the tip.
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    basePresenter.aliCode(data.getTicketId());
                } else {
                    showTipMsg("实名认证未通过");
                }
            }
        });
    }

    @Override
    public void setAliCode(AliCodeBean data) {
        showTipMsg("实名认证成功");
    }

    /**
     * The start-up content and the upgrade check are not asked for here (the home page checks
     * for upgrades itself), so these answers have nothing to show.
     */
    @Override
    public void setData(String data) {
    }

    @Override
    public void setUp(UpGradeBean data) {
    }
}
