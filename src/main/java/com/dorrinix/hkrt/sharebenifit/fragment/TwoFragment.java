/*
 * Shows three counts and the recommender's name and mobile, with taps that share, open InsActivity
 * or offer to call the recommender. It uses the same ThreePresenter and ThreeContact.IView as the
 * chart page: loadData calls ins, and the presenter answers through setIns, which fills the
 * counts, stores mRecommendMobile and shows or hides the recommender row. Unlike the chart page,
 * init issues no request. Data loads only from the visibility callbacks and the login event, so
 * the counts stay empty until the page is first shown or a login is posted.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.InsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.InsBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.ThreeContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.ThreePresenter;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页二 的fragment
 * 推荐人信息
 */
public class TwoFragment extends BaseMvpFragment<ThreePresenter> implements ThreeContact.IView {
    private static String TAG = "TwoFragment";
    private LinearLayout mLl_recommend;
    private MainActivity mActivity;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv_name;
    private TextView mTv_mobile;
    private AlertDialog.Builder mBuilder;
    private String mRecommendMobile;
    private AlertDialog mAlertDialog;
    private String mStartTime;
    private String mEndTime;
    /**
     * Reused ArrayList passed to MyShareActivity under the key imgs.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        //拿到主介面
        mActivity = (MainActivity) getActivity();
        //注册eBus
        if (!EventBus.getDefault().isRegistered(TwoFragment.this)) {
            // onVisible can call init again, and EventBus throws on a second registration of the
            // same subscriber, so the check guards that path.
            EventBus.getDefault().register(TwoFragment.this);
        }
        //初始化 代理总数 直属代理 直属商户 推荐人信息
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTv3 = (TextView) findViewById(R.id.tv3);
        mTv_mobile = (TextView) findViewById(R.id.tv_mobile);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mLl_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        // tv_call is wired here, but the dialog it opens only has content after setIns has stored
        // mRecommendMobile.
        setOnClick(new int[]{R.id.tv_expand, R.id.tv_mer, R.id.tv_call});

    }

    /**
     * Only issues the request; the counts and recommender details arrive later through setIns.
     */
    private void loadData() {

        basePresenter.ins();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_mer://直属商户
                startActivity(new Intent(getContext(), InsActivity.class));
                break;
            //分享按钮
            case R.id.tv_expand:
                // The presenter replies through setShareImgs, which opens the share screen.
                basePresenter.shareImgs();
                break;
            //推荐人的名字点击弹出拨打框
            case R.id.tv_call:
                // A new builder is made on every tap, so the dialog shows mRecommendMobile as it
                // stands at that moment.
                mBuilder = new AlertDialog.Builder(getActivity());
                mBuilder.setMessage(mRecommendMobile)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dial action uses mRecommendMobile, which setIns fills from
                                // getRecommendMobile, so the number shown in the dialog is the one
                                // that gets called.
                                AppUtils.call(mRecommendMobile, getContext());
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                mBuilder.show();
                break;
        }
    }

    /**
     * 接收消息，重新加载数据
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage message) {
        // With POSTING this runs on the posting thread; only the text login reloads, and the
        // logout branch does nothing.
        if ("login".equals(message.getMessage())) {
            //登录成功后加载数据
            loadData();
        } else if ("logout".equals(message.getMessage())) {

        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is read before super changes it, so diff is true only on a real change; before
        // resume nothing runs here and onResume covers that case.
        boolean diff = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && diff) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    private boolean isUserVisible = false;

    //是Fragment可见 懒加载
    private void onVisible() {
        // Reloads on every show; if basePresenter is still null, init runs first so the views and
        // the EventBus registration exist before loadData.
        Log.d(TAG, "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        if (basePresenter == null) {
            //防止null异常
            Log.d(TAG, "onVisible: init()");
            init();
        }
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // show and hide transactions report here, so they reach the same onVisible and onInvisible
        // pair as setUserVisibleHint.
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after resume only when this page is the user-visible, unhidden one.
        if (getUserVisibleHint() && !this.isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !this.isHidden()) {
            onInvisible();
        }
    }

    private void onInvisible() {

    }

    @Override
    public void setIns(InsBean insBean) {
        //设置 代理总数 直属代理 直属商户 推荐人信息
        mTv1.setText(insBean.getTotalOrganNum() + "");
        mTv2.setText(insBean.getDirectAgentNum() + "");
        mTv3.setText(insBean.getDirectMerNum() + "");

        // This value is the recommender's mobile; the recommender row is hidden when it is empty
        // or missing from the response.
        mRecommendMobile = insBean.getRecommendMobile();
        // Null is tested first so that equals is never called on a null value.
        if (mRecommendMobile == null || mRecommendMobile.equals("")) {
            mLl_recommend.setVisibility(View.GONE);
        } else {
            mLl_recommend.setVisibility(View.VISIBLE);
        }
        // Name and mobile are written even when the row is hidden, so the views always hold the
        // latest response.
        mTv_mobile.setText(insBean.getRecommendMobile());
        mTv_name.setText(insBean.getRecommendName());
    }

    @Override
    public void setShareImgs(List<String> imgs) {
        // Clearing the reused list before copying keeps a second share from carrying the first
        // share's images.
        list.clear();
        list.addAll(imgs);
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", list);
        startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_two;
    }
}
