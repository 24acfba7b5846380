/*
 * Renders the signed-in account page inside MainActivity and routes its taps to other screens. The
 * injected presenter fetches data and calls back into the set* methods: setData fills the views,
 * caches values in SPUtils and keeps flags such as mRealAuth and mHavePwd that onClick later reads
 * to decide where a tap goes. Real-person verification runs from aliToken through setAliToken and
 * setAliCode, and ends by reloading the profile. An update check compares version codes, downloads
 * the APK on a background thread, then offers to install it. init must run before any callback,
 * because every callback writes into views it looks up.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.alibaba.security.rp.RPSDK;
import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.AboutUsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyBankCardActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyInfoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyMessageActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.RealAuthActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SettingActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SuggestActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianRecordActivity;
import com.dorrinix.hkrt.sharebenifit.activity.WebActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.AliCodeBean;
import com.dorrinix.hkrt.sharebenifit.bean.AliTokenBean;
import com.dorrinix.hkrt.sharebenifit.bean.FourBean;
import com.dorrinix.hkrt.sharebenifit.bean.UpGradeBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.FourContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.FourPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.AppUtils;
import com.dorrinix.hkrt.sharebenifit.utils.DataCleanManager;
import com.dorrinix.hkrt.sharebenifit.utils.DownApk;
import com.dorrinix.hkrt.sharebenifit.utils.GlideUtil;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.ScreenUtils;
import com.dorrinix.hkrt.sharebenifit.widget.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP view for FourContact; the set* overrides are presenter callbacks, and basePresenter is
 * usable only after initInject has run.
 */
public class FourFragment extends BaseMvpFragment<FourPresenter> implements FourContact.IView {

    private TextView mTv_version;
    private String mVersionName;

    @Override
    protected void initInject() {
        // Dagger injection fills basePresenter; every presenter call in onClick, onVisible and the
        // verification callbacks depends on it.
        getFragmentComponent().inject(this);
    }

    private View mRoot;
    private String mMyCs;
    private TextView mTv_name;
    private ImageView mIv_head;
    private String mCanWithdrawBalance;
    private TextView mTv_id_code;
    private TextView mTv_balance;
    private TextView mTv_rl;
    private String mUserName;
    private String mIdCard;
    private String mAuditBalance;
    private String mWalletUrl;
    private CommonPopupWindow mCommonPopupWindow;
    private View mSuperior;
    private String mParentMobile;
    private TextView mTv_superior;
    private boolean mRealAuth;
    private TextView mTv_rl1;
    private ImageView mTv_level;
    private String mMyPolicy;
    private AlertDialog.Builder mBuilder;
    private String mStrCopyRight;
    private String email;
    private boolean mHavePwd;
    private View mView_red;
    private boolean mUpgrade;

    /**
     * Reused buffer for share image URLs; setShareImgs clears it first so each launch carries only
     * the latest set.
     */
    private ArrayList<String> list = new ArrayList<>();
    // 声明当前Fragment是否对用户可见
    private boolean isUserVisible = false;
    /**
     * Version code reported by the server, compared with mVersionCode in setUp.
     */
    private int mVersion;
    private String mDowUrl;
    private File mDir;
    /**
     * Target path of the downloaded APK; the download callback overwrites it with the file it
     * actually delivers, and installApk reads it.
     */
    private File mApkFile;
    private String mContent;
    /**
     * Host activity, cast once in init; a host that is not a MainActivity throws
     * ClassCastException there.
     */
    private MainActivity mActivity;

    @Override
    protected void init() {
        super.init();
        // Kept so the real-name prompt (mActivity.showDialog) and the UI-thread post after
        // download go through the host.
        mActivity = (MainActivity) getActivity();
        mDir = mActivity.getDir("aaa", Context.MODE_PRIVATE);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_id_code = (TextView) findViewById(R.id.tv_id_code);
        mTv_balance = (TextView) findViewById(R.id.tv_balance);
        mIv_head = (ImageView) findViewById(R.id.iv_head);
        // Rounds the avatar corners at 10dp converted to pixels for the current screen density.
        ScreenUtils.setClipViewCornerRadius(mIv_head, ScreenUtils.dip2px(getContext(), 10));
        mTv_rl = (TextView) findViewById(R.id.tv_rl);
        mTv_rl1 = (TextView) findViewById(R.id.tv_rl1);
        mRoot = findViewById(R.id.tv_show_dialog);
        View scroll = findViewById(R.id.scroll);

        mSuperior = findViewById(R.id.rl_superior);
        mTv_superior = (TextView) findViewById(R.id.tv_superior);

        mTv_version = (TextView) findViewById(R.id.tv_version);


        // Reads the installed versionName for display; if the lookup fails, mVersionName keeps its
        // previous value (null on the first run).
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            mVersionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        mTv_version.setText(mVersionName);

        // The corner radius comes from a string resource that must hold a number, which is parsed
        // to a float and converted from dp to px.
        ScreenUtils.setClipViewCornerRadius(scroll, ScreenUtils.dip2px(getContext(), Float.parseFloat(getContext().getResources().getString(R.string.corners))));


        // Every id here routes to onClick; tv_ll3 and tv_show_dialog have no case in this class's
        // switch, so here they reach default.
        setOnClick(R.id.tv_ll, R.id.tv_ll2,
                R.id.tv_ll3, R.id.tv_ll4,
                R.id.tv_tixian,
                R.id.rl,
                R.id.rl1,
                R.id.rl2, R.id.rl3,
                R.id.rl4,
                R.id.tv_show_dialog,
                R.id.rl_mess, R.id.rl_superior,
                R.id.rl_clear, R.id.rl_card,
                R.id.rl_logout, R.id.rl_feed,
                R.id.tv_balance, R.id.tv_police,
                R.id.rl_version);
    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void setData(FourBean bean) {
        SPUtils.put(getContext(), "phone", bean.getMobile());
        // A null bank-card flag is stored as false, so readers of "backCardAuth" always get a
        // boolean.
        SPUtils.put(getContext(), "backCardAuth", (bean.isBackCardAuth() == null ? false : bean.isBackCardAuth()));
        this.mRealAuth = bean.isRealAuth();
        SPUtils.put(getContext(), "isReal", mRealAuth);

        mMyCs = bean.getMyCs();
        mParentMobile = bean.getParentMobile();
        if (mParentMobile.equals("")) {
            mSuperior.setVisibility(View.GONE);
        } else {
            mSuperior.setVisibility(View.GONE);
        }
        // The service-call dialog in onClick dials this stored value, not mMyCs directly.
        SPUtils.put(getContext(), "service", mMyCs);
        mTv_rl1.setText(mMyCs);
        mUserName = bean.getUserName();
        String organName = bean.getOrganName();
        mTv_name.setText(organName);
        mTv_id_code.setText("ID:" + bean.getIdCode());
        mTv_balance.setText("￥" + bean.getBalance());
        bean.isHasNewMessage();
        mIdCard = bean.getIdCard();
        // Identity is cached only when verified; otherwise any earlier stored idCard and name stay
        // untouched.
        if (mRealAuth) {
            SPUtils.put(getContext(), "idCard", mIdCard);
            SPUtils.put(getContext(), "name", mUserName);
        }

        mHavePwd = bean.isHavePwd();
        SPUtils.put(getContext(), "pwd", mHavePwd);
        mAuditBalance = bean.getAuditBalance();
        mCanWithdrawBalance = bean.getCanWithdrawBalance();
        GlideUtil.loadImg(getContext(), mIv_head, bean.getHeadImgUrl());

        mStrCopyRight = bean.getStrCopyRight();

        email = bean.getEmail();
        // Normalizes a null email to "" so the AboutUsActivity extra is never null.
        email = (email == null ? "" : email);
        // May be null; the tv_balance tap checks it and does nothing when it is.
        mWalletUrl = bean.getWalletUrl();

        mMyPolicy = bean.getMyPolicy();

    }

    @Override
    public void setAliToken(AliTokenBean aliTokenBean) {
        String token = aliTokenBean.getToken();
        RPSDK.initialize(MyApplication.mContext);
        RPSDK.start(token, getContext(), new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
//                    认证通过
                    basePresenter.aliCode(aliTokenBean.getTicketId());
                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
//                    认证中
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
//                    认证失败
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    // For AUDIT_NOT, s is parsed as an integer on each branch and matched against
                    // known codes; for example "3001" shows that the token is invalid or expired.
                    // Codes not listed show no message.
                    if (Integer.parseInt(s) == -1) {
                        showTipMsg("认证被取消了");
                    } else if (Integer.parseInt(s) == 3001) {
                        showTipMsg("认证token无效或已过期");
                    } else if (Integer.parseInt(s) == 3101) {
                        showTipMsg("用户姓名身份证实名校验不匹配");
                    } else if (Integer.parseInt(s) == 3102) {
                        showTipMsg("实名校验身份证号不存在");
                    } else if (Integer.parseInt(s) == 3103) {
                        showTipMsg("实名校验身份证号不合法");
                    } else if (Integer.parseInt(s) == 3104) {
                        showTipMsg("认证已通过，重复提交");
                    } else if (Integer.parseInt(s) == 3204) {
                        showTipMsg("非本人操作");
                    } else if (Integer.parseInt(s) == 3206) {
                        showTipMsg("非本人操作");
                    }
                }
            }
        });
    }

    @Override
    public void setAliCode(AliCodeBean aliCodeBean) {
        // Verification succeeded server-side, so the profile is reloaded to pick up the new
        // real-auth state.
        basePresenter.loadData();
    }

    @Override
    public void setLevel(XuZhiBean xuZhiBean) {
        // Opens the bean in WebActivity under the "data" extra, the same path the policy tap
        // builds by hand.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("data", xuZhiBean);
        startActivity(intent);
    }


    @Override
    public void setShareImgs(List<String> strings) {
        // Result of the share tap: the URLs are copied into the reusable list and passed to
        // MyShareActivity as a string ArrayList.
        list.clear();
        list.addAll(strings);
        Intent intent = new Intent(getContext(), MyShareActivity.class);
        intent.putStringArrayListExtra("imgs", list);
        startActivity(intent);
    }

    @Override
    public void setUp(UpGradeBean bean) {
        mVersionCode = AppUtils.getVersionCode(getActivity(), getActivity().getPackageName());
        mVersion = bean.getVersionCode();
        mDowUrl = bean.getUrl();
        mContent = bean.getContent();
        mUpgrade = bean.isConstraint();
        if (mVersion > mVersionCode) {
            //需要更新版本
            mDir = mActivity.getDir("downloadApks", Context.MODE_PRIVATE);
            System.out.println(mDir.getPath());
            // Names the file from the server version, e.g. version 12 gives hkrt12.apk in the
            // private downloadApks directory.
            mApkFile = new File(mDir.getPath(), "hkrt" + mVersion + ".apk");
            // 判断SDK版本是不是7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // DownApk runs on a new thread and hands the finished file to the lambda. Its
                // parameter shadows the field, so this.mApkFile is needed to store it, and the
                // callback interface expects a return value.
                new Thread(new DownApk(bean.getContent(), bean.getUrl(), bean.getVersionName(), mApkFile -> {
                    this.mApkFile = mApkFile;
                    //下载完成 自动弹出更新提示框
                    mActivity.runOnUiThread(() -> {
                        // The dialog is posted to the UI thread, and isAdded skips it if the
                        // fragment was detached while the download ran.
                        if (isAdded()) {
                            showUpdataDialog(mContent, mDowUrl, mUpgrade);
                        }
                    });
                    return null;
                }, getActivity())).start();
            }
        } else {
            showTipMsg("当前已是最新版本");
        }
    }

    /**
     * Installed version code, refreshed on each update check.
     */
    private int mVersionCode;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl:
                // The dialog shows mMyCs, but the call button dials the "service" value stored by
                // setData, or the default given here when nothing was stored.
                mBuilder = new AlertDialog.Builder(getActivity());
                mBuilder.setMessage(mMyCs)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtils.call((String) SPUtils.get(getContext(), "service", "13000000000"), getContext());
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
            case R.id.rl_mess://我的分享
                // The presenter fetches images and answers through setShareImgs.
                basePresenter.shareImgs();
                break;
            case R.id.rl_superior://上级信息
                mBuilder = new AlertDialog.Builder(getActivity());
                mBuilder.setMessage(mParentMobile)
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtils.call(mParentMobile, getContext());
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
            case R.id.tv_ll://实名
                // Unverified users get the host's real-name prompt; verified users see their
                // stored name and ID in MyInfoActivity.
                if (!mRealAuth) {
                    mActivity.showDialog();
                } else {
                    Intent intent = new Intent(getContext(), MyInfoActivity.class);
                    intent.putExtra("name", mUserName);
                    intent.putExtra("idCard", mIdCard);
                    startActivity(intent);
                }
                break;
            case R.id.tv_tixian://提现
                // The password is checked before real-name status, so a user lacking both sees the
                // password tip first.
                if (mHavePwd) {
                    if (mRealAuth) {
                        startActivity(new Intent(getContext(), TixianActivity.class));
                    } else {
                        mActivity.showDialog();
                    }
                } else {
                    showTipMsg("请先去设置提现密码");
                }
                break;
            case R.id.tv_ll2://我的订单
                Intent intent = new Intent();
                // isLogin comes from the base class and picks the destination before the single
                // startActivity.
                if (isLogin()) {
                    // 跳转订单
                    intent.setClass(getActivity(), MyOrderActivity.class);
                } else {
                    // 跳转登录
                    intent.setClass(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_card://我的银行卡
                // The order here is the reverse of withdrawal: real-name first, then password. A
                // missing password opens this class's showDialog, which leads to PayPsdActivity.
                if (mRealAuth) {
                    if (mHavePwd) {
                        startActivity(new Intent(getContext(), MyBankCardActivity.class));
                    } else {
                        showDialog();
                    }
                } else {
                    mActivity.showDialog();
                }

                break;
            case R.id.tv_ll4://提现记录
                startActivity(new Intent(getContext(), TixianRecordActivity.class));
                break;
            case R.id.tv_police://我的政策
                // Builds the same XuZhiBean shape that setLevel receives, so WebActivity shows the
                // policy text under a fixed title.
                XuZhiBean bean = new XuZhiBean();
                bean.setContent(mMyPolicy);
                bean.setTitle("我的政策");
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                intent2.putExtra("data", bean);
                startActivity(intent2);
                break;
            case R.id.rl1://我的消息
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.rl3://设置
                Intent intent3 = new Intent(getContext(), SettingActivity.class);
                intent3.putExtra("isHavePwd", mHavePwd);
                startActivity(intent3);
                break;
            case R.id.rl_feed://意见反馈
                startActivity(new Intent(getContext(), SuggestActivity.class));
                break;

            case R.id.rl4://实人
                // Unverified users start the RPSDK flow via aliToken, which leads to setAliToken;
                // verified users see RealAuthActivity with name and ID.
                if (!mRealAuth) {
                    basePresenter.aliToken();
                } else {
                    Intent intent4 = new Intent(getContext(), RealAuthActivity.class);
                    intent4.putExtra("name", mUserName);
                    intent4.putExtra("idCard", mIdCard);
                    startActivity(intent4);
                }
                break;
            case R.id.rl2:
                Intent intent5 = new Intent(getContext(), AboutUsActivity.class);
                intent5.putExtra("str", mStrCopyRight);
                intent5.putExtra("email", email);
                startActivity(intent5);
                break;
            case R.id.tv_balance:
                // Uses the same gating as the bank card, then opens the wallet page in PayActivity
                // with fixed "home" and "title" extras.
                if (mRealAuth) {
                    if (mHavePwd) {
                        if (mWalletUrl != null) {
                            startActivity(new Intent(getContext(), PayActivity.class).putExtra("data", mWalletUrl).putExtra("home", "home").putExtra("title", "noTitle"));
                        }
                    } else {
                        showDialog();
                    }
                } else {
                    mActivity.showDialog();
                }
                break;
            case R.id.rl_version:
                // The update check replies through setUp.
                basePresenter.up();
                break;
            case R.id.rl_clear:
                // Clears the app cache and then reports success.
                DataCleanManager.clearAllCache(getContext());
                showTipMsg("清空缓存成功");
                break;
            case R.id.rl_logout:
                // The logout event is posted before the preferences are cleared. The login screen
                // is then started with NEW_TASK and CLEAR_TASK so the back stack is dropped.
                EventBus.getDefault().post(new SizeMessage("logout"));
                SPUtils.clear(getContext());
                startActivity(new Intent(getContext(), LoginActivity.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { // 对用户是否可见的方法回调

        // 先获取当前可见状态
        boolean preVisible = this.getUserVisibleHint();
        // 进行设置
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isResumed()) { // 只在Fragment处于resumed状态时处理
            // 若当前为可见状态，并且之前为不可见状态，则为从不可见->可见，调用onVisible()
            if (!preVisible && this.getUserVisibleHint()) {
                onVisible();
            } else if (preVisible && !this.getUserVisibleHint()) { // 若当前为不可见状态，并且之前为可见状态，则为从可见->不可见，调用onInvisible()
                onInvisible();
            }
        }
    }

    private void onInvisible() {
    }

    /**
     * Reloads the profile every time the page becomes visible, whether the trigger is a hint
     * change, being shown again, or a resume. If basePresenter is still null, init runs first to
     * look up the views and host.
     */
    private void onVisible() {
        Log.d("FourFragment", "setUserVisibleHint: " + isUserVisible);
        isUserVisible = true;
        // 在这个方法中加载数据；
        Log.d("FourFragment", "onVisible: 可见");
        if (basePresenter == null) {
            Log.d("FourFragment", "onVisible: init()");
            init();
        }
        basePresenter.loadData();
        if (isLogin()) {
            Log.d("next", "onVisible: ");
        }
    }

    // 隐藏状态改变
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
        // Skips the reload when this fragment is resumed but hidden or not the current page.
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


    /**
     * 更新提示dialog
     *
     * @param content
     * @param downloadUrl
     * @param b 是否强制更新
     */
    private void showUpdataDialog(String content, final String downloadUrl, boolean b) {
        // The dialog is shown before its window is adjusted, so the custom layout and width apply
        // to the live window. A forced update makes it non-cancelable, leaving the download button
        // as the only way out.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.alert_dialog).create();
        if (b)
            alertDialog.setCancelable(false);
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        //获取屏幕宽高
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        //设置window属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 85% of the display, e.g. a 1080px-wide screen gives 918px.
        lp.width = (int) (display.getWidth() * 0.85); //设置宽度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_updata);
        TextView textView = window.findViewById(R.id.tv_des);
        textView.setText(content);
        window.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs the APK that the download callback already stored; the dialog only
                // opens after the file exists.
                alertDialog.dismiss();
                installApk(mApkFile);
            }
        });
    }

    /**
     * Opens the system installer on the APK. On API 24 and up the file is shared through a
     * FileProvider content URI whose authority must match the manifest provider; older versions
     * use a file URI. The grant flags let the installer read the content URI.
     */
    private void installApk(File mApkFile) {

        Log.d("home", "installApk: ");
        //安装下载完成的apk
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_VIEW);
        intent1.addCategory(Intent.CATEGORY_DEFAULT);
        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri data;
        if (Build.VERSION.SDK_INT >= 24) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            data = FileProvider.getUriForFile(getContext(), "com.dorrinix.hkrt.sharebenifit.fileprovider", mApkFile);
            Log.d("home", "installApk: " + data.toString());

        } else {
            data = Uri.fromFile(mApkFile);
        }
        intent1.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent1);
    }

    public void showDialog() {
        // Prompts for a missing payment password. tv only dismisses, while tv1 opens
        // PayPsdActivity with the current mHavePwd and then dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //获取屏幕宽高
        Display display = mActivity.getWindowManager().getDefaultDisplay();

        //设置window属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the same 85%-width centered sizing as the update dialog.
        lp.width = (int) (display.getWidth() * 0.85); //设置宽度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_shiren);
        ((TextView) window.findViewById(R.id.tv_title)).setText("您还未设置支付密码，是否前往？");
        TextView tv = window.findViewById(R.id.tv);
        View tv1 = window.findViewById(R.id.tv1);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PayPsdActivity.class);
                intent.putExtra("isHavePwd", mHavePwd);
                startActivity(intent);

                alertDialog.dismiss();

            }
        });

    }
}
