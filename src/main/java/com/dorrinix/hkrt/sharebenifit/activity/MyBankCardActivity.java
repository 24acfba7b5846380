/*
 * Shows the user's bank cards in a paged list and lets them delete a card after entering a
 * six-digit payment password, or move on to adding one. The first page is loaded in initView, and
 * the presenter returns pages through setData. Deleting a card takes several steps: tapping a
 * row's tv2 checks two stored flags and opens the password dialog. Entering the sixth digit
 * requests a public key, setRsa encrypts the password with that key, and deleteBank sends it;
 * setDeleteBank then reloads from page 1. mcurrentState keeps loads from overlapping, and EventBus
 * messages can trigger a refresh or clear the password entry.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MyBankCardContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MyBankCardPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.ToastUtils;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardActivity extends BaseMvpActivity<MyBankCardPresenter> implements MyBankCardContact.IView {

    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with the adapter; setData mutates it in place, so it holds every page
     * loaded since the last refresh.
     */
    private ArrayList<CardListBean> mShowItem = new ArrayList<>();
    /**
     * One-based page number: load-more increments it, and a refresh resets it to 1.
     */
    private int page = 1;

    /**
     * NONE means idle, LOADING is a full refresh whose result replaces the list, and MORE is
     * appending the next page.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    private LOADSTATE mcurrentState = LOADSTATE.NONE;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mAlertDialog;
    private PassWordLayout mPassWordLayout;
    /**
     * Cached in onClick so that showDialog can pass it on as the isHavePwd extra.
     */
    private Boolean mPwd;
    /**
     * Set when the sixth digit is entered and read later by setRsa to build the encrypted
     * password.
     */
    private String mPassString;
    /**
     * Id of the card chosen for deletion; it is set before the dialog opens and read in setRsa.
     */
    private String mId;

    @Override
    protected void initView() {
        super.initView();
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的银行卡");
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Binds the bank name and card number, and registers tv2 as a child click so the listener
        // below receives taps on it.
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<CardListBean, BaseViewHolder>(R.layout.item_card, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CardListBean item) {
                helper.setText(R.id.tv, item.getBankName());
                helper.setText(R.id.tv1, item.getBankCardNo());
                helper.addOnClickListener(R.id.tv2);
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            // Cleared by onChange and onNull and set by onFinished.
            private boolean isSix = false;

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv2:

                        //*************************判断是否有编辑的权限*******************************
                        if (!(boolean) SPUtils.get(curContext, "backCardAuth", false)) {
                            ToastUtils.showTipMsg(getString(R.string.cannot_edit_card));
                            return;
                        }

                        // The payment-password flag must be true; only then is the tapped row's id
                        // recorded and the dialog opened.
                        if ((Boolean) SPUtils.get(MyBankCardActivity.this, "pwd", false)) {
                            mId = mShowItem.get(position).getId();
                            showAlertDialog();
                        } else {
                            showTipMsg("请先去设置支付密码");
                        }
                        break;
                }
            }

            /*
             * 弹出dialog删除银行卡
             * */
            private void showAlertDialog() {
                // The dialog is not cancelable, so it closes only through the close icon or after
                // a successful delete.
                mAlertDialog = new AlertDialog.Builder(MyBankCardActivity.this, R.style.alert_dialog).create();
                mAlertDialog.show();
                mAlertDialog.setCancelable(false);
                Window window = mAlertDialog.getWindow();
                // Clearing these flags lets the dialog window take focus and the soft keyboard,
                // which the password field needs.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                //设置宽度占屏幕的90%
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
                // For example, a display 1080 px wide gives a dialog width of 972 px.
                p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
                p.gravity = Gravity.CENTER;
                window.setAttributes(p);
                View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_bank, null);
                mPassWordLayout = inflate.findViewById(R.id.passLayout);
                // The content view is set further down, so the delay lets the layout attach before
                // the keyboard is requested.
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示键盘
                        mPassWordLayout.showKey();
                    }
                }, 200);
                mPassWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
                    @Override
                    public void onChange(String s) {

                        isSix = false;
                    }

                    @Override
                    public void onNull() {
                        isSix = false;
                    }

                    @Override
                    public void onFinished(String s) {

                        isSix = true;

                        // Reads the full entered password, which setRsa encrypts.
                        mPassString = mPassWordLayout.getPassString();
                        if (!isSix) {
                            showTipMsg("请输入6位支付密码");
                            return;
                        }
                        //禁止键盘
                        mPassWordLayout.noKey();
                        //发起网络请求

                        basePresenter.getRsa();
                    }
                });
                // Setting content after show() replaces the dialog's layout, so iv_close is looked
                // up through the window afterwards.
                window.setContentView(inflate);
                window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
            }

        });
        // Runs only when idle: page goes, say, from 1 to 2, and state MORE makes setData append.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //网络请求需要异步设置新的数据
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    laodData();
                }
            }
        });
        // Initial load with page 1 and state NONE, so setData appends to the empty list.
        laodData();
        setOnClick(new int[]{R.id.tv_add_card, R.id.toolbar_back});
    }

    /*
     * 加载数据
     * */
    private void laodData() {
        // Page size 20, which setData's end-of-list check also uses.
        basePresenter.loadData(page, 20);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_add_card:
                // Same permission gate as card deletion.
                if (!(boolean) SPUtils.get(curContext, "backCardAuth", false)) {
                    ToastUtils.showTipMsg(getString(R.string.cannot_edit_card));
                    return;
                }
                // Kept in the field because showDialog reads it for the PayPsdActivity extra.
                mPwd = (Boolean) SPUtils.get(MyBankCardActivity.this, "pwd", false);
                if (mPwd) {
                    Intent intent = new Intent(MyBankCardActivity.this, ChangBankActivity.class);
                    intent.putExtra("type", "list");
                    startActivity(intent);
                } else {
                    showDialog();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initInject() {
        // Fills basePresenter through the members injector before any load uses it.
        getActivityComponent().inject(this);
    }

    @Override
    public void setData(List<CardListBean> data) {
        // Only a refresh drops the old rows; MORE and NONE results are appended.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(data);
        mAdapter.setNewData(mShowItem);
        // A short page marks the end: 13 rows calls loadMoreEnd and stops further requests, while
        // exactly 20 calls loadMoreComplete and allows another.
        if (data.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Returning to NONE re-enables load-more and refresh.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setRsa(RsaBean bean) throws Exception {
        // Encrypts the password bytes in the platform default charset with the server's public
        // key; NO_WRAP gives a single-line Base64 string. Any failure is thrown to the caller.
        byte[] bytes = RSAUtils.encryptDataPublic(mPassString.getBytes(), RSAUtils.loadPublicKey(bean.getPublicKey()));
        String pwd = Base64.encodeToString(bytes, Base64.NO_WRAP);
        basePresenter.deleteBank(mId, pwd);
    }

    @Override
    public void setDeleteBank(NoDataBean bean) {
        // Closes the password dialog, shows the server message and, if no load is running, reloads
        // from page 1.
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        showTipMsg(bean.getMsg());
        if (mcurrentState == LOADSTATE.NONE) {
            mcurrentState = LOADSTATE.LOADING;
            page = 1;
            laodData();
        }
    }

    /**
     * POSTING runs the handler on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(SizeMessage sizeMessage) {
        // The message "list" causes a refresh from page 1, the same as after a deletion.
        if ("list".equals(sizeMessage.getMessage())) {
            if (mcurrentState == LOADSTATE.NONE) {
                mcurrentState = LOADSTATE.LOADING;
                page = 1;
                laodData();
            }
        } else if ("20008".equals(sizeMessage.getMessage())) {
            Log.d("tag", "onPostEventBus: " + sizeMessage.getMessage());
            if (mPassWordLayout != null) {
                mPassWordLayout.removeAllPwd();
                mPassWordLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示键盘
                        mPassWordLayout.showKey();
                    }
                }, 300);
            }
        }
    }

    /**
     * 弹出对话框提示去设置支付密码
     */
    public void showDialog() {
        // The local variable shadows the field, so setDeleteBank's dialog field is left untouched.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        //设置宽度和居中
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_ios_style);
        TextView tv = window.findViewById(R.id.tv);
        View tv1 = window.findViewById(R.id.tv1);
        // tv only closes the dialog; tv1 opens PayPsdActivity with isHavePwd taken from mPwd,
        // which is false on this path.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardActivity.this, PayPsdActivity.class);
                intent.putExtra("isHavePwd", mPwd);
                startActivity(intent);
                mAlertDialog.dismiss();
            }
        });
    }
}
