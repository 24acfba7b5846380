/*
 * Launch screen that decides where the app goes first. initView reads the stored "isFirstOpenApp"
 * flag through SPUtils. On a first launch it shows an agreement dialog whose two links call the
 * injected presenter; results passed to setYing and setAgreement open WebActivity. Accepting
 * stores the flag as false and may call initGpsInfo; after a one second pause it calls
 * toIndexActivity, which initialises the SDK, opens MainActivity or LoginActivity depending on
 * isLogin, and finishes. Declining or pressing Back finishes the activity.
 * onRequestPermissionsResult for request code 1 repeats the same branching.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.StartContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.StartPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

public class StartActivity extends BaseMvpActivity<StartPresenter> implements StartContact.IView {
    /**
     * Set in initView and used afterwards for SPUtils, the dialog builder and initGpsInfo; it is
     * null until initView runs.
     */
    Context curContext;
    /**
     * Set true once the agreement dialog is shown, and reset to false just before the delayed
     * navigation.
     */
    boolean isShowAgreementDialog = false;

    @Override
    protected void initInject() {
        // Fills basePresenter, which the link clicks in setTextLink call.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setYing(XuZhiBean data) {
        // Both callbacks hand the bean to WebActivity under the extra key "data".
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void setAgreement(XuZhiBean data) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        curContext = this;
        // An exception from the launch decision is printed and swallowed, so the screen stays open
        // without navigating.
        try {
            toNextScreen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getAmap decides whether initGpsInfo runs; initView passes true, and the permission handler
     * re-shows the dialog with false.
     */
    private void toNextScreen(boolean getAmap) {

        // Defaults to true, so a missing key counts as a first launch.
        boolean isFirstOpenApp = (boolean) SPUtils.get(curContext, "isFirstOpenApp", true);
        if (isFirstOpenApp) {
            showCustomizeDialog(getAmap);
        } else {
            if (getAmap) {
                initGpsInfo(curContext);
            }
            toIndexActivity();
        }
    }

    /**
     * 跳转到主页面
     */
    private void toIndexActivity() {
        // The SDK is initialised only here, so on a first launch it waits until the user taps
        // "同意".
        MyApplication.initSDK();
        if (isLogin()) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }
        // Finishing removes the launch screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }

    //app第一次启动时弹出是否同意协议对话框
    private void showCustomizeDialog(boolean getAmap) {
        //第一步：创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(curContext);
        //第二步：获得自定义的View对象
        LayoutInflater inflater = LayoutInflater.from(curContext);
        View view = inflater.inflate(R.layout.agreement_confirm_dialog, null);
        TextView textView = view.findViewById(R.id.agreement_text);
        // Without LinkMovementMethod the ClickableSpans added by setTextLink would not receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView titleTV = new TextView(this);
        titleTV.setText("服务协议和隐私政策");
        titleTV.setPadding(0, 30, 0, 0);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(18);
        titleTV.setTextColor(Color.BLACK);
        titleTV.getPaint().setFakeBoldText(true);
        titleTV.setPadding(0, 30, 0, 0);
        builder.setCustomTitle(titleTV);
        // The href values 'yhxy' and 'yszc' are the keys that the ClickableSpan onClick in
        // setTextLink compares against.
        textView.setText(setTextLink(curContext, "请你务必审慎阅读，充分理解“用户协议”和“隐私政策”各条款，包括但不限于：<br>为了向你提供业务管理、交易提现等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“我的”中查看、变更、删除个人信息。\n<br>你可阅读<a href='yhxy' style='text-decoration:none;color=#4A67E1;'>《用户协议》</a>和<a href='yszc' style='text-decoration:none;color=#4A67E1;'>《隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
        //第三步：设置view样式布局
        builder.setView(view);

        //第四步：设置按钮对话框
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 记录下用户已不是第一次打开应用
                SPUtils.put(curContext, "isFirstOpenApp", false);
                // Uses the getAmap of the call that built this dialog, so a dialog re-shown from
                // the permission handler skips initGpsInfo.
                if (getAmap) {
                    initGpsInfo(curContext);
                }
                // 延迟一秒后跳转
                Thread splashThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            isShowAgreementDialog = false;
                            //跳转主页面
                            toIndexActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                splashThread.start();
            }
        });
        // Declining does not store the flag, so the dialog appears again on the next launch.
        builder.setNeutralButton("暂不使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        //第五步：显示对话框
        AlertDialog dialog = builder.create();
        //禁止在dialog显示时点击空白处消失
        dialog.setCanceledOnTouchOutside(false);
        // 点击后退键时关闭页面
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Back finishes the activity; returning false leaves the key unconsumed, so the dialog
            // still handles it as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return false;
        });
        // Showing comes first because an AlertDialog only creates its buttons when shown, and the
        // getButton calls below rely on that.
        dialog.show();
        isShowAgreementDialog = true;

        //对话框宽度占比
        //获取屏幕显示对象
        Display display = getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //设置宽度
        p.width = (int) (display.getWidth() * 0.9);
        // 设置生效
        dialog.getWindow().setAttributes(p);

        // The neutral button is fetched again further down for layout, and both fetches return the
        // same button.
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setTextColor(getResources().getColor(R.color.color_common_black));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The cast assumes the buttons sit in a LinearLayout button bar.
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        positiveButtonLL.gravity = Gravity.CENTER;
        positiveButtonLL.setMargins(0, 10, 0, 10);
        // Both buttons get the same weight, so they split the bar width evenly; for example, a 900
        // px bar gives each about 450 px.
        positiveButtonLL.weight = 999f;
        positiveButton.setLayoutParams(positiveButtonLL);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_common_black));
        positiveButton.setTextSize(16);
        Button btn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams positiveButtonLL2 = (LinearLayout.LayoutParams) btn.getLayoutParams();
        positiveButtonLL2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        positiveButtonLL2.gravity = Gravity.CENTER;
        positiveButtonLL2.setMargins(0, 10, 0, 10);
        positiveButtonLL2.weight = 999f;
        btn.setLayoutParams(positiveButtonLL2);
        btn.setTextColor(ContextCompat.getColor(this, R.color.color_common_black));
        btn.setTextSize(16);
    }

    // 说明：
    // 1.拼接含有href标签的字符串时，用单引号，避免与双引号混淆。
    public SpannableStringBuilder setTextLink(Context context, String source) {
        // Empty input, or a parse result that is not a SpannableStringBuilder, skips link handling
        // and falls through to a plain builder.
        if (!TextUtils.isEmpty(source)) {
            // 解析源文本生成Spannable对象
            Spanned spanned = Html.fromHtml(source);
            if (spanned instanceof SpannableStringBuilder) {
                // builder：包含原始文本，段落：粗体等标签，链接
                SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
                // 获取所有URLSpan对象
                Object[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                // Text without links is returned as parsed.
                if (spans == null || spans.length == 0) {
                    return builder;
                }
                for (Object span : spans) {
                    // getSpanStart:Return the index at which the specified object is attached to the text.
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        String url = ((URLSpan) span).getURL();
                        //移除原有的URLSpan
                        builder.removeSpan(span);
                        //然后根据url对我们需要的特定关键字进行定制Span
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // Only the exact href "yhxy" calls agreement(); any other href,
                                // including 'yszc', calls ying().
                                if (url.equals("yhxy")) {
                                    basePresenter.agreement();
                                } else {
                                    basePresenter.ying();
                                }
                            }
                        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Colours the same range with the login_bg resource colour, as a separate
                        // span from the click handler.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_bg)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return builder;
            }
        }
        return new SpannableStringBuilder(source);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes get just the superclass handling.
        if (requestCode == 1) {
            boolean bl = true;
            // Every permission must be granted; for example, grants [GRANTED, DENIED] leave bl
            // false.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    bl = false;
                }
            }
            if (bl) {
                // 权限已全部授权
                initGpsInfo(curContext);
                toIndexActivity();
            } else {
                // 权限未授权，判断用户是否是第一次打开应用
                boolean isFirstOpenApp = (boolean) SPUtils.get(curContext, "isFirstOpenApp", true);
                // On denial, a user who has not yet accepted sees the dialog again, while a
                // returning user goes straight on.
                if (isFirstOpenApp) {
                    // 再次显示dialog
                    showCustomizeDialog(false);
                } else {
                    // 跳转主页面
                    toIndexActivity();
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

}
