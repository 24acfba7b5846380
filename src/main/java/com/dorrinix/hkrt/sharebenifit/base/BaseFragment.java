/*
 * Base fragment for the app's screens: it inflates the subclass layout, keeps the root view for id
 * lookups and click wiring, and runs the subclass init only from the Fragmentation library's
 * lazy-init callback. It also implements BaseView by showing toasts, opening login or a dialog,
 * and forwarding loading and network indicators to the host activity when that host is a
 * BaseMvpActivity. The root view is stored in onViewCreated and cleared in onDestroy, so lookups
 * work only between those two calls.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.dagger.component.DaggerFragmentComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.component.FragmentComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.module.FragmentModule;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.ToastUtils;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements BaseView, View.OnClickListener {

    public boolean isFirst;
    /**
     * 懒加载初始化后为真
     */
    protected boolean isInit;
    private boolean isFragmentVisible;
    /**
     * Set in onViewCreated and cleared in onDestroy; findViewById and the id-based setOnClick both
     * dereference it.
     */
    private View rootView;

    /**
     * 初始化数据
     */
    protected abstract void init();

    /**
     * 返回0时使用父类的默认视图
     */
    protected abstract int layoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero from layoutRes falls back to the library's own view; any other value is inflated
        // without a parent, and the fragment attaches the returned view to its container.
        int layoutRes = layoutRes();
        if (layoutRes != 0) {
            return inflater.inflate(layoutRes, null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // isInit is raised before init runs, so code reached from init already sees the fragment
        // as initialised.
        isInit = true;
        init();//懒加载
    }

    /**
     * 提供一个实际的根据id来查找View
     */
    protected <T extends View> T findViewById(int viewId) {
        // Returns null when the id is not in this layout; while rootView is null (before
        // onViewCreated or after onDestroy) the call throws.
        return rootView.findViewById(viewId);
    }

    /**
     * 给View添加的点击，可设置多个
     */
    public BaseFragment setOnClick(int... ids) {
        // Every id must exist in the layout, because a null lookup throws on setOnClickListener;
        // returning this allows chained calls.
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }

        return this;
    }

    /**
     * 子类在外部通过findViewById获取
     */
    public BaseFragment setOnClick(View... ids) {
        for (View view : ids) {
            view.setOnClickListener(this);
        }

        return this;
    }

    /**
     * Empty here; subclasses override it to handle the views registered through setOnClick.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        rootView = null;
        super.onDestroy();
    }

    @Override
    public void showTipMsg(String pMessage) {
        Log.d("TAG", "showTipMsg: " + pMessage);
        Toast.makeText(getContext(), pMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTipMsg(int resId) {
        ToastUtils.showTipMsg(resId);
    }

    @Override
    public void goLogin(Context context) {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void showLoading() {
        // The host is cast to BaseActivity, and the call is forwarded only when it is also a
        // BaseMvpActivity; otherwise nothing is shown.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showLoading();
        }
    }

    @Override
    public void showWxLoading() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showWxLoading();
        }
    }

    @Override
    public void showNet() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.showNet();
        }
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideLoading() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity instanceof BaseMvpActivity) {
            baseActivity.hideLoading();
        }
    }

    /**
     * 登录过期，此处不做处理
     */
    @Override
    public void invalidToken() {
        boolean isMvpActivity = (BaseActivity) getActivity() instanceof BaseMvpActivity;
    }

    @Override
    public void myFinish() {
        // Closing goes through the Fragmentation library's back-press path rather than finishing
        // the activity.
        onBackPressedSupport();
    }

    /**
     * 返回子Fragment用于子Fragment注入使用
     */
    public FragmentComponent getFragmentComponent() {
        // A new component is built on every call, wired to the application-wide component and a
        // fresh FragmentModule.
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule())
                .build();

    }

    /**
     * 检测是否真正的登录了
     */
    public boolean isLogin() {
        // A missing token defaults to an empty string, so both an absent and an empty token count
        // as not logged in.
        String token = (String) SPUtils.get(MyApplication.mContext, "token", "");
        return !"".equals(token);
    }

    /**
     * 测试
     */
    @Override
    public void showTestMsg() {
        Toast.makeText(getActivity(), "点击", Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示配置下级代理商默认结算成本
     */
    @Override
    public void showEditDefRateDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 85% of the display width, e.g. 1080 px gives 918 px; the int cast drops any
        // fraction.
        layoutParams.width = (int) (display.getWidth() * 0.85);
        layoutParams.gravity = Gravity.CENTER;

        window.setAttributes(layoutParams);
        // Replaces the dialog's content with dialog_shiren, so the lookups below search that
        // layout.
        window.setContentView(R.layout.dialog_shiren);


        final TextView textView = window.findViewById(R.id.tv_title);
        textView.setText("您还未配置下级代理商默认结算成本，是否前往？");
        // tv only dismisses; tv1 opens PayActivity with the stored defRateEditUrl (an empty string
        // when none is saved) as data, plus fixed home and title extras, then dismisses.
        TextView textClose = window.findViewById(R.id.tv);
        View view1 = window.findViewById(R.id.tv1);
        Context context = getActivity();
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayActivity.class);
                startActivity(intent.putExtra("data", SPUtils.get(context, "defRateEditUrl", "").toString())
                        .putExtra("home", "home").putExtra("title", "noTitle"));
                alertDialog.dismiss();
            }
        });
    }


}
