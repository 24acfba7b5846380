/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId (skipped when it is 0),
 * then calls initView and then initData, which subclasses override. As a BaseView it lets
 * presenters show a lazily built loading dialog, toasts, a network tip and a login redirect. As a
 * View.OnClickListener, setOnClick routes views to the overridable onClick. The title-bar helpers
 * look views up by id and quietly skip any the layout lacks.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.dagger.component.ActivityComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.component.DaggerActivityComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.module.ActivityModule;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

/**
 * Base of every activity: sets the layout that getLayoutId returns (0 means none), runs initView
 * and initData, and gives the shared title bar, loading, tips and login checks.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, View.OnClickListener {
    /**
     * Simple class name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses see the saved state here, before any content view exists.
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // initView runs first, so views found there already exist when initData starts its
        // requests.
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Builds a new component on each call, on top of the application's component.
     */
    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build();
    }

    /**
     * Shows or hides the title bar (with its back button; web pages that bring their own pass false),
     * its title and its right-hand text.
     */
    protected void initToolbar(boolean showBar, boolean showTitle, boolean showRight) {
        setVisible(R.id.toolbar_base_activity, showBar);
        // The back button is always made visible, whatever showBar is, and setVisible gives it a
        // listener that finishes the activity.
        setVisible(R.id.toolbar_back, true);
        setVisible(R.id.toolbar_title, showTitle);
        setVisible(R.id.tv_right_base_activity, showRight);
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Only the back button gets a listener.
            if (id == R.id.toolbar_back) {
                view.setOnClickListener(v -> finish());
            }
        }
    }

    protected void setMyTitle(String title) {
        TextView textView = findViewById(R.id.toolbar_title);
        if (textView != null) {
            textView.setText(title);
        }
    }

    protected void setTitles(String title) {
        setMyTitle(title);
    }

    /**
     * Text of the right-hand item of the title bar.
     */
    protected void setMoreTitle(String text) {
        TextView textView = findViewById(R.id.tv_right_base_activity);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Plain status bar: the content starts below it.
     */
    protected void noState() {
        // Clears a translucent status bar flag, whether a theme or an earlier call set it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Transparent status bar that the content draws under.
     */
    protected void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; the
        // layout flags then let the content extend under the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The screens keep the status bar; none runs full screen.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Ids that are not in the activity's own view tree (for example in a page not attached yet)
     * are skipped.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 检测是否真正的登录了
     */
    public boolean isLogin() {
        // An absent token reads as the default and compares equal, so the user counts as logged
        // out.
        return !"".equals(SPUtils.get(MyApplication.mContext, "token", ""));
    }

    /**
     * Stores the last known position as "longitude,latitude" under LOCATION, when location is
     * permitted.
     */
    protected void initGpsInfo(Context context) {
        // Without fine-location permission nothing is stored, and any earlier LOCATION value
        // stays.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked, and the first one with a cached fix wins; if none has
        // a fix, LOCATION is left unchanged. Example: longitude 116.4 and latitude 39.9 are stored
        // as "116.4,39.9".
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                MyApplication.saveSp("LOCATION", location.getLongitude() + "," + location.getLatitude());
                return;
            }
        }
    }

    @Override
    public void invalidToken() {
        // Opens the login screen without finishing, so this activity stays on the back stack.
        goLogin(this);
    }

    @Override
    public void goLogin(Context context) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLoading() {
        // Built on first use and reused after; the message and the outside-touch rule are set only
        // then.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A dialog shown on a finishing activity can fail for lack of a valid window, so it is
        // skipped then.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showWxLoading() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showTipMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTipMsg(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNet() {
        showTipMsg("网络连接异常,请检查网络");
    }

    @Override
    public void myFinish() {
        finish();
    }

    @Override
    public void showTestMsg() {
        Toast.makeText(this, "点击", Toast.LENGTH_SHORT).show();
    }

    /**
     * 提示配置下级代理商默认结算成本
     */
    @Override
    public void showEditDefRateDialog() {
        // The window is sized and given its content only after show(), which sets the dialog's
        // window up.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 85% of the screen: for example, 1080 px wide gives (int) 918.0 = 918 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_shiren);
        TextView textView = window.findViewById(R.id.tv_title);
        textView.setText("您还未配置下级代理商默认结算成本，是否前往？");
        window.findViewById(R.id.tv).setOnClickListener(v -> alertDialog.dismiss());
        // Opens PayActivity with the stored defRateEditUrl as its "data"; a missing url is passed
        // as the default instead.
        window.findViewById(R.id.tv1).setOnClickListener(v -> {
            startActivity(new Intent(this, PayActivity.class)
                    .putExtra("data", SPUtils.get(this, "defRateEditUrl", "").toString())
                    .putExtra("home", "home").putExtra("title", "noTitle"));
            alertDialog.dismiss();
        });
    }
}
