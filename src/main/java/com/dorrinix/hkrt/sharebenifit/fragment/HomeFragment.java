/*
 * Drives the home tab. init wires the views and asks the presenter for the ad list, and every
 * visible transition asks for the home data. The presenter answers through setHome, setAdList,
 * setUp and setShareImgs, which fill the earnings labels, activity images and the flipping ad
 * ticker. setHome also stores the real-name flag and income link that gate most shortcuts, then
 * chains an upgrade check whose result may start UpdateService. EventBus messages reload the page
 * after login or open the update dialog, whose button hands a downloaded APK to the system
 * installer.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sunfusheng.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyMessageActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ProfitActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalGuanActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.HomeBean;
import com.dorrinix.hkrt.sharebenifit.bean.MyAdListBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.card.CardItem;
import com.dorrinix.hkrt.sharebenifit.card.CardPagerAdapter;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.HomeContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.HomePresenter;
import com.dorrinix.hkrt.sharebenifit.service.AppUtil;
import com.dorrinix.hkrt.sharebenifit.service.UpdateService;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.utils.MySwipeRefreshLayout;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the MVP view the presenter calls back and as the click listener for the card
 * adapter's positions.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContact.IView, CardPagerAdapter.Clicklisten {
    private static final String TAG = "HomeFragment";
    /**
     * Real-name flag from the last setHome. It stays false until that call, so every gated
     * shortcut shows the activity's dialog instead of opening a page.
     */
    private boolean mRealAuth;
    private ViewFlipper mViewFlipper;
    private ArrayList<CardItem> mShowItem = new ArrayList<>();
    private MainActivity mActivity;
    private CardPagerAdapter mCardAdapter;
    private ImageView mIv;
    private ImageView mIv1;
    /**
     * Entries behind the two activity images. Each stays null until setHome receives at least one
     * or two entries, and while null, taps on that image do nothing.
     */
    private HomeBean.ActivityListBean mActivityListBean;
    private HomeBean.ActivityListBean mActivityListBean1;
    /**
     * Server URL and server version code from setUp; mVersion also names the file DownApk writes.
     */
    private String mDowUrl;
    private int mVersion;
    private File mApkFile;
    private CardItem mCardItem;
    private CardItem mCardItem1;
    private CardItem mCardItem2;
    private TextView mTv_title;
    private MarqueeView mMarqueeView;
    private TextView mTv_new;
    private TextView mTv_new1;
    private TextView mTv_new2;
    /**
     * Constraint flag from the upgrade info; when true, the update dialog cannot be cancelled.
     */
    private boolean mUpgrade;
    private int mVersionCode;
    /**
     * Upgrade description kept so the EventBus update message can show it later; null before setUp
     * runs.
     */
    private String mContent;
    /**
     * Private app directory that DownApk writes into, set in init.
     */
    private File mDir;
    /**
     * Link opened by tv5 and tv_detail; null until setHome has run.
     */
    private String mIncomeUrl;
    private String mWalletUrl;
    private ImageView myMessageView;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Ad entries whose indexes must match the flipper's children, because the flipper click looks
     * up the entry by the displayed child index.
     */
    private List<HomeBean.AdListBean> mAdList = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        Log.d(TAG, "init: ");
        // The cast requires the host to be MainActivity, whose showDialog the gated clicks call.
        mActivity = (MainActivity) getActivity();
        // getDir creates the directory when it does not exist yet, so mDir is usable right away.
        mDir = mActivity.getDir("aaa", Context.MODE_PRIVATE);
        System.out.println(mDir.getPath());

        mViewFlipper = findViewById(R.id.view_flipper);
        //  公告
        mTv_title = findViewById(R.id.home_title);
        mTv_new = findViewById(R.id.tv_new);
        mTv_new1 = findViewById(R.id.tv_new1);
        mTv_new2 = findViewById(R.id.tv_new2);
        mIv = findViewById(R.id.iv);
        mIv1 = findViewById(R.id.iv1);
        myMessageView = findViewById(R.id.iv_mess);
        // The guard is needed because onVisible can call init again when basePresenter is null,
        // and EventBus throws if the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mViewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int displayedChild = mViewFlipper.getDisplayedChild();
                // setAdList can change mAdList without rebuilding the flipper, so the child count
                // may exceed the list size; for example, with three children and an empty list,
                // index 2 just returns.
                if (displayedChild >= mAdList.size()) {
                    return;
                }
                String linkUrl = mAdList.get(displayedChild).getLinkUrl();


                // With an empty link, the ad's HTML content and title go to PayActivity without
                // the "home" marker. Otherwise the link goes as data with the title and the
                // marker. A null link takes the second branch, because "".equals(null) is false.
                if("".equals(linkUrl)){
                    Log.d(TAG, "linkUrl: " + linkUrl);
                    Log.d(TAG, "data: " + mAdList.get(displayedChild).getContent());
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("data", mAdList.get(displayedChild).getContent());
                    intent.putExtra("title", mAdList.get(displayedChild).getTitle());
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), PayActivity.class);

                intent.putExtra("data", linkUrl);
                intent.putExtra("title", mAdList.get(displayedChild).getTitle());
                intent.putExtra("home", "home");
                startActivity(intent);
            }
        });
        //添加 刷新
        mSwipeRefreshLayout = findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.chart_color));
        //设置下拉刷新 监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only starts a load when no swipe load is pending. setHome resets the
                // state to NONE, so repeated pulls before the response are ignored.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.LOADING;
                    initData();
                }
            }
        });
        // These are the ids the switch in onClick(View) expects from this layout; grid_tv,
        // grid_tv2 and the ll_ter variants are not registered here.
        setOnClick(new int[]{R.id.tv1, R.id.tv2, R.id.tv4, R.id.tv6, R.id.tv7, R.id.tv_login, R.id.tv_detail, R.id.tv3, R.id.tv5, R.id.tv8, R.id.iv_mess,R.id.tv_detail,R.id.iv,R.id.iv1});
        //网络请求
        if (isLogin()) {
            basePresenter.adList();
        } else {
            Log.d(TAG, "token present: " + !"".equals(SPUtils.get(getActivity(), "token", "")));
            basePresenter.adList();
        }
        Log.d("token", "token present: " + !"".equals(SPUtils.get(getActivity(), "token", "")));


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Shared by the simple cases, which set a target class and then start it. Cases that
        // return early never start it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.grid_tv:
            case R.id.grid_tv_v:
                // Logged-out users are sent to LoginActivity instead of the target page; no
                // real-name check applies to these ids.
                if (isLogin())
                    intent.setClass(getActivity(), ProfitActivity.class);
                else
                    intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.grid_tv2:
            case R.id.iv_mess:
                if (isLogin())
                    intent.setClass(getActivity(), MyMessageActivity.class);
                else
                    intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            // Uses the same link-or-content rule as the flipper. An empty content also stops here,
            // and the link case sends an empty title.
            case R.id.iv: {
                if (mActivityListBean == null) {
                    return;
                }
                String linkUrl = mActivityListBean.getLinkUrl();
                if("".equals(linkUrl)){
                    String data = mActivityListBean.getContent();
                    if ("".equals(data)) {
                        return;
                    }
                    Log.d(TAG, "linkUrl: " + linkUrl);
                    Intent intent1 = new Intent(getContext(), PayActivity.class);
                    intent1.putExtra("data", data);
                    startActivity(intent1);
                    return;
                }
                Intent intent1 = new Intent(getContext(), PayActivity.class);
                intent1.putExtra("data", linkUrl);
                intent1.putExtra("title","");
                intent1.putExtra("home","home");
                startActivity(intent1);
                break;
            }
            case R.id.iv1:
                if (mActivityListBean1 == null) {
                    return;
                }
                String linkUrl1 = mActivityListBean1.getLinkUrl();
                if("".equals(linkUrl1)){
                    String data = mActivityListBean1.getContent();
                    if ("".equals(data)) {
                        return;
                    }
                    Log.d(TAG, "linkUrl: " + linkUrl1);
                    Intent intent1 = new Intent(getContext(), PayActivity.class);
                    intent1.putExtra("data", data);
                    startActivity(intent1);
                    return;
                }
                Intent intent2 = new Intent(getContext(), PayActivity.class);
                intent2.putExtra("data", linkUrl1);
                intent2.putExtra("title","");
                intent2.putExtra("home","home");
                startActivity(intent2);
                break;
            case R.id.ll_ter:
            case R.id.ll_ter_v:
                // Gated pattern repeated below: logged in and verified opens the target, logged in
                // but unverified shows the activity dialog and returns, and logged out opens
                // LoginActivity.
                if (isLogin()) {
                    if (mRealAuth)
                        intent.setClass(getActivity(), TerminalActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                } else
                    intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv1:
                if(isLogin()){
                    if (mRealAuth)
                        intent.setClass(getActivity(), ProfitActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv2://我的机具
                if(isLogin()){
                    if (mRealAuth)
                        intent.setClass(getActivity(), TerminalActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv3: //我的订单
                if(isLogin()){
                    if (mRealAuth)
                        intent.setClass(getActivity(), MyOrderActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv4:
                if(isLogin()){
                    if (mRealAuth) {
                        // Re-runs the application's onCreate and passes the stored token to
                        // toNewMer before launching the Flutter screen. withCachedEngine needs an
                        // engine cached under that id before build is called, or the launch fails.
                        getActivity().getApplication().onCreate();
                        String token = SPUtils.get(getContext(), "token", "").toString();
                        ((MyApplication) getActivity().getApplication()).toNewMer(token);
                        startActivity(FlutterActivity.withCachedEngine("flutter_rwzs_engine").build(getContext()));
                    }
                    else {
                        mActivity.showDialog();
                        return;
                    }

                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv5: //分润收益
            case R.id.tv_detail:
                if (isLogin()) {
                    if (mRealAuth) {
                        // Uses its own intent so the income link, the "home" marker and the
                        // "noTitle" title travel together; mIncomeUrl comes from the last setHome.
                        Intent intent1 = new Intent(getContext(), PayActivity.class);
                        intent1.putExtra("data", mIncomeUrl);
                        intent1.putExtra("home", "home");
                        intent1.putExtra("title", "noTitle");
                        startActivity(intent1);

                    } else {
                        mActivity.showDialog();
                        return;
                    }
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv6:
                if(isLogin()){
                    if (mRealAuth)
                        intent.setClass(getActivity(), TerminalGuanActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv7: //收益提现
                if(isLogin()){
                    if (mRealAuth)
                        intent.setClass(getActivity(), TixianActivity.class);
                    else {
                        mActivity.showDialog();
                        return;
                    }
                    startActivity(intent);
                }else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv8:
                if (isLogin()) {
                    // The presenter answers through setShareImgs, which opens the share screen.
                    basePresenter.shareImgs();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

        /**
         * Holds the share image list as an ArrayList, the type putStringArrayListExtra requires.
         */
        private ArrayList<String> list = new ArrayList<String>();
        private enum LOADSTATE {NONE,LOADING,MORE}
        /**
         * LOADING is set by a pull and cleared by setHome, which keeps swipe loads from
         * overlapping.
         */
        private LOADSTATE mcurrentState = LOADSTATE.NONE;

    private void initData() {
        // Results arrive in setHome on success.
        basePresenter.loadData();
    }

    @Override
    public void setHome(HomeBean bean) {
        mShowItem.clear();


        // Persists the manager-setting edit and show URLs from each home load under fixed
        // preference keys.
        SPUtils.put(getContext(), "defRateEditUrl", bean.getManagerSettingDefEditUrl());
        SPUtils.put(getContext(), "defRateShowUrl", bean.getManagerSettingDefUrl());


        //我的信息
        boolean hasNewMessage = bean.isHasNewMessage();
        // Switches the message icon between its plain and new-message drawables on every load, so
        // a cleared flag restores the plain one.
        if(hasNewMessage){
            myMessageView.setImageResource(R.drawable.my_message_new);
        }else {
            myMessageView.setImageResource(R.drawable.my_message);
        }


        // Values are concatenated as returned; for example, an income amount of 12.5 shows as
        // "￥12.5".
        mTv_new.setText("￥" + bean.getIncomeAmount());
        mTv_new1.setText("分润收益 ￥" + bean.getTransBenefit());
        mTv_new2.setText("返现收益 ￥" + bean.getReturnAmount());

        List<HomeBean.ActivityListBean> activityList = bean.getActivityList();
        // activityList must not be null. With only one entry, iv is updated, but iv1 keeps the
        // image and target from an earlier load.
        if (!activityList.isEmpty()) {
            mActivityListBean = activityList.get(0);


            GlideUtil.loadImgFitCenter(getContext(), mIv, mActivityListBean.getImgUrl());
        }
        if (activityList.size() > 1) {
            mActivityListBean1 = activityList.get(1);
            GlideUtil.loadImgFitCenter(getContext(), mIv1, mActivityListBean1.getImgUrl());
        }
        // Replaces whatever setAdList built with the home response's list. The flipper is then
        // rebuilt with one child per entry, so indexes line up again.
        mAdList = bean.getAdList();
        //remove all views
        mViewFlipper.removeAllViews();
        for (int i = 0; i < mAdList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_flipper, null);
            TextView textView = view.findViewById(R.id.tv);

            // Line text is the title, four spaces, then the content rendered from HTML to plain
            // text with newlines removed. Only the title is bold; a title "News" bolds characters
            // 0 to 4.
            Spannable spannable = new SpannableString(mAdList.get(i).getTitle() + "    " + Html.fromHtml(mAdList.get(i).getContent()).toString().replace("\n", ""));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, mAdList.get(i).getTitle().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(spannable);
            mViewFlipper.addView(view);
        }

        // Rotation runs only with two or more ads, one per 2000 ms; a single ad stays static.
        if (mAdList.size() > 1) {
            mViewFlipper.setFlipInterval(2000);
            mViewFlipper.startFlipping();
        }

        // Clearing the state and the spinner here lets the next pull start a new load.
        if (mcurrentState == LOADSTATE.LOADING)
            mcurrentState = LOADSTATE.NONE;
        if(mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        // Stored under "isReal" as well as in the field, so the value outlives this fragment.
        mRealAuth = bean.isIsRealAuth();
        SPUtils.put(getActivity(),"isReal",mRealAuth);
        mIncomeUrl = bean.getIncomeUrl();
        // Every home load is followed by an upgrade check, answered in setUp.
        basePresenter.up();

    }

    @Override
    public void setAdList(List<MyAdListBean> list) {
        Log.d("setAdList", "setAdList: " + list.size());
        mAdList.clear();
        for (int i = 0; i < list.size(); i++) {
            MyAdListBean adListBean = list.get(i);
            HomeBean.AdListBean adBean = new HomeBean.AdListBean();
            adBean.setImgUrl(adListBean.getImgUrl());
            adBean.setLinkUrl(adListBean.getLinkUrl());
            adBean.setTitle(adListBean.getTitle());
            adBean.setContent(adListBean.getContent());
            mAdList.add(adBean);
        }
    }


    @Override
    public void setUp(UpGradeBean bean) {
        // Compares the installed version code with the server's; for example, server 12 against
        // installed 11 triggers the flow, while equal or lower does nothing.
        mVersionCode = AppUtils.getVersionCode(mActivity, mActivity.getPackageName());
        mVersion = bean.getVersionCode();
        mDowUrl = bean.getUrl();
        mContent = bean.getContent();
        mUpgrade = bean.isConstraint();
        if (mVersion > mVersionCode) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // RxPermissions emits one boolean per request that is true only when all four
            // permissions are granted. Only then is UpdateService started, with just the download
            // URL.
            rxPermissions
                    .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(getActivity(), UpdateService.class);
                            intent.putExtra("downloadUrl",mDowUrl);
                            getActivity().startService(intent);
                        }
                    });
        }
    }


    @Override
    public void setShareImgs(List<String> list) {
        // The field is reused, so it is cleared first to keep images from a previous share out of
        // the extra.
        this.list.clear();
        this.list.addAll(list);
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", this.list);
        startActivity(intent);
    }

    /**
     * Runs on the main thread. "login" reloads the home data, "更新版本" opens the update dialog with
     * the stored description, an empty URL and the constraint flag, and other messages do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onPostEventBus(SizeMessage sizeMessage){
        if("login".equals(sizeMessage.getMessage())){
            initData();
        }else if("logout".equals(sizeMessage.getMessage())){

        }else if("更新版本".equals(sizeMessage.getMessage())){
            showUpdataDialog(mContent,"",mUpgrade);

        }
    }


    @Override
    public void onClick(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                if (isLogin()) {
                    intent.setClass(getActivity(), ProfitActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 1:
                break;
            case 2:
                if (isLogin()) {
                    intent.setClass(getActivity(), TerminalActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    private void downApk(String content, String downUrl) {

        // The download makes a blocking network call, so it runs on a new thread and not on the
        // main thread.
        new Thread(new DownApk(content, downUrl)).start();
    }

    /**
     * Downloads the APK into mDir and then shows the update dialog on the UI thread, reusing a
     * complete earlier download.
     */
    public class DownApk implements Runnable {
        private String mDesc;
        private String mApkUrl;

        public DownApk(String desc, String downUrl) {
            this.mDesc = desc;
            this.mApkUrl = downUrl;
        }

        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream os = null;

            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                Request build = new Request.Builder().get().url(mApkUrl).build();
                // execute blocks the calling thread until the response headers arrive.
                Response response = okHttpClient.newCall(build).execute();
                is = response.body().byteStream();
                // Content-Length must be present and fit an int. If it is absent, parseInt throws
                // NumberFormatException, which the IOException catch does not handle.
                String s = response.header("Content-Length");
                int max = Integer.parseInt(s);     //文件下载大小
                Log.d("maxProgress", max + "");
                // Named from the server version, for example "hkrt12.apk" for version 12.
                mApkFile = new File(mDir.getPath(), "hkrt" + mVersion + ".apk");
                // A file whose length matches Content-Length counts as complete and skips the
                // download. A file of any other length is deleted and fetched again.
                if (mApkFile.exists()) {
                    if (mApkFile.length() != max)
                        mApkFile.delete();
                }
                if(mApkFile.exists()){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpdataDialog(mDesc,mApkUrl,mUpgrade);
                        }
                    });
                    return;
                }
                os = new FileOutputStream(mApkFile);
                byte[] bytes = new byte[1024];
                int cur = 0;
                int len;
                // Copies in 1024-byte chunks; cur only feeds the progress log.
                while ((len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                    cur += len;
                    Log.d("down", "" + cur);

                }
                os.flush();
                // The dialog touches views, so it must be posted to the UI thread from this
                // worker.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdataDialog(mDesc,mApkUrl,mUpgrade);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return for an existing file, so both
                // streams are closed.
                closeIo(is, os);
            }

        }

        /**
         * Closes each non-null stream and logs close errors, so one failure does not stop the rest
         * from closing.
         */
        private void closeIo(Closeable... closeables) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showUpdataDialog(String content, String downApkUrl, boolean updata) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.alert_dialog).create();
        // A forced update cannot be dismissed by back press or outside taps.
        if(updata)
            dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 85% of the display width; for example, 1080 px becomes 918.
        params.width = (int) (d.getWidth() * 0.85);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Set after show, because AlertDialog installs its own layout when it is first shown,
        // which would replace content set earlier.
        window.setContentView(R.layout.dialog_updata);

        TextView tv_des = window.findViewById(R.id.tv_des);
        tv_des.setText(content);
        View tv_updata = window.findViewById(R.id.tv_download);
        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Installs from the app's external Downloads folder under "rwzs" plus the current
                // version code, for example "rwzs11.apk" for version 11.
                String appVersionName = "rwzs" + AppUtil.getVersionCode(MyApplication.getInstance().getApplicationContext())+".apk";
                File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appVersionName);
                installApk(file);
            }
        });
    }

    private void installApk(File filePath) {
        Log.d("home", "installApk: ");
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        // 给目标文件一个临时的授权
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(getContext(), "com.dorrinix.hkrt.sharebenifit.fileprovider", filePath);
            Log.d("home", "installApk: "+data.toString());
        } else {
            data = Uri.fromFile(filePath);
        }
        // The APK MIME type makes the system route the intent to the package installer.
        i.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(i);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_home_new;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Computed before super, because afterwards getUserVisibleHint already returns the new
        // value and the change would be lost.
        boolean change = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only on a real change while resumed; onResume covers the case where the hint
        // becomes true before the fragment resumes.
        if (!isResumed() || !change) {
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }
    private boolean isUserVisible = false;

    private void onVisible() {
        Log.d(TAG, "setUserVisibleHint: "+isUserVisible);
        isUserVisible = true;
        Log.d(TAG, "onVisible: 可见");
        // A null presenter means setup has not run, so init runs first; then every visible
        // transition reloads the home data.
        if (basePresenter == null) {
            Log.d(TAG, "onVisible: init()");
            init();
        }
        initData();
    }

    private void onInvisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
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
        // Only a fragment that is both hinted visible and not hidden loads on resume, so
        // background pages in a pager stay idle.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the destroyed fragment stops receiving login and
        // update messages.
        EventBus.getDefault().unregister(this);
    }
}
