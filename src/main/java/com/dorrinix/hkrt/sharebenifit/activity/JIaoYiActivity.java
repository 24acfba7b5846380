package com.dorrinix.hkrt.sharebenifit.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MesContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.StringUtils;

import java.util.ArrayList;

public class JIaoYiActivity extends BaseMvpActivity<MesPresenter> implements MesContact.IView {
    private static final String TAG = "PayActivity";
    /**
     * Holds a URL, raw HTML, or the literal "mes", which makes initView fetch content from the
     * presenter instead of loading anything itself.
     */
    private String mData;
    private String mTitle = "";
    private WebView mWebView;
    /**
     * Message id from the "id" extra, 0 when the extra is missing; it is read only in the "mes"
     * branch.
     */
    private int mId;
    /**
     * Only the value "home" makes mData load as a URL; null or any other value renders mData as
     * HTML.
     */
    private String home;
    private TextView mTv_title;
    /** The host of the URL the app opened here, or of the page that opened this one by toNew. */
    private String mAppHost;
    /**
     * Written by onPageStarted and read by sendMsg, which runs on the JavaScript bridge thread
     * rather than the main thread, so it is volatile.
     */
    private volatile String currentPageUrl;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay1;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mData = intent.getStringExtra("data");
        home = getIntent().getStringExtra("home");
        mTitle = getIntent().getStringExtra("title");
        mAppHost = intent.hasExtra("appHost") ? intent.getStringExtra("appHost")
                : "home".equals(home) && mData != null ? Uri.parse(mData).getHost() : null;
        // toNew always sends "noTitle", so pages it opens get false as the first initToolbar flag.
        if ("noTitle".equals(mTitle)) {
            initToolbar(false, true, false);
        } else {
            initToolbar(true, true, false);

        }
        setMyTitle(mTitle);
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

//宣告支援JavaScript
        settings.setJavaScriptEnabled(true);
//支援密码
        settings.setSavePassword(true);
//支援自动开启视窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
//禁用档案存取
        settings.setAllowFileAccess(false);
//字型
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources; the setting exists
            // only from Lollipop.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setVerticalScrollbarOverlay(true);
        // Page scripts reach JSHook as window.defubaoapp; its methods run off the main thread.
        mWebView.addJavascriptInterface(new JSHook(), "defubaoapp");
        mWebView.setWebChromeClient(new myChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before the page loads, so sendMsg is checked against the page now in
                // the WebView.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into this WebView and the event consumed;
                // from O on, returning false lets the WebView load it itself, so links stay in
                // this screen either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @TargetApi(android.os.Build.VERSION_CODES.KITKAT)
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d(TAG, "onReceivedSslError: ");
            }
        });
        Log.d(TAG, "initView: home");
        // The "mes" branch loads nothing now; setMes fills the WebView once the presenter answers.
        if ("mes".equals(mData)) {
            mId = getIntent().getIntExtra("id", 0);
            String type = getIntent().getStringExtra("type");
            basePresenter.mes(mId, type);
        } else {
            if (home != null) {
                if (home.equals("home")) {
                    Log.d("dd", "initView: home" + mData);
                    mWebView.loadUrl(mData);
                } else {
                    // Any home value other than "home" renders mData as HTML, the same as when
                    // home is null.
                    mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
                }

            } else {
                Log.d(TAG, "initView: " + mData);
                mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);
            }

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setYing(XuZhiBean data) {

    }

    @Override
    public void setMes(MesBean data) {
        String title = data.getTitle();
        setMyTitle(title);
        mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(data.getContent()), "text/html", "utf-8", null);
    }


    @Override
    protected void onPause() {
        // pauseTimers acts on every WebView in the process, so onResume pairs it with
        // resumeTimers.
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
            // Once a page has loaded, each resume reloads it, so a page shown again after
            // LoginActivity or TixianActivity is fetched anew.
            if (mWebView.getUrl() != null) {
                mWebView.reload();
            }
        }
    }

    /**
     * Methods page scripts can call; they run on a bridge thread, so any WebView access must be
     * posted to the UI thread.
     */
    public class JSHook {
        @JavascriptInterface
        public String sendMsg() {
            // Returns "" unless the current page passes the host check; it also returns "" when no
            // token is saved, since that is the SPUtils default.
            if (!PayActivity.isAppPage(currentPageUrl, mAppHost)) {
                return "";
            }
            String name = (String) SPUtils.get(JIaoYiActivity.this, "token", "");
            return name;
        }

        @JavascriptInterface
        public void login() {
            startActivity(new Intent(JIaoYiActivity.this, LoginActivity.class));
        }

        @JavascriptInterface
        public void tixian() {
            startActivity(new Intent(JIaoYiActivity.this, TixianActivity.class));
        }

        @JavascriptInterface
        public void finish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        JIaoYiActivity.this.finish();
                    }

                }
            });
        }

        @JavascriptInterface
        public void toNew(String value) {
            Log.d("toNew", value);
            Intent intent = new Intent(JIaoYiActivity.this, JIaoYiActivity.class);
            intent.putExtra("data", value);
            intent.putExtra("home", "home");
            intent.putExtra("title", "noTitle");
            intent.putExtra("appHost", mAppHost);
            startActivity(intent);
        }
    }

    private void setAppInfoCookies() {
        ArrayList<String> cookieList = new ArrayList<>();
        // "mydef" takes the place of a missing saved token in the apiToken cookie.
        String apiToken = "apiToken=" + (String) SPUtils.get(this, "token", "mydef");
        cookieList.add(apiToken);
        String url = "api.payhost.example";
        syncCookie(url, cookieList);
    }

    /**
     * createInstance has to run before CookieSyncManager.getInstance().sync() on releases before
     * Lollipop; from Lollipop, flush writes the cookies out instead.
     */
    private void syncCookie(String url, ArrayList<String> cookies) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A null or empty list skips the loop, but the Domain and Path strings are still set.
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                Log.d(TAG, "syncCookie: " + url);
                cookieManager.setCookie(url, cookie);
            }
        }
        cookieManager.setCookie(url, "Domain=.payhost.example");
        cookieManager.setCookie(url, "Path=/");
        Log.d(TAG, "getCookie: " + url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is detached from its parent before destroy, and JavaScript is switched off
        // first so the page runs no more code during teardown.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.getSettings().setJavaScriptEnabled(false);
            //清空历史记录
            mWebView.clearHistory();
            //清空视图
            mWebView.clearView();
            //销毁视图
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history before the key is left to the activity to close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class myChromeClient extends WebChromeClient {

        /**
         * 处理js端发送js ://webview请求
         */
        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {

            // Prompts whose message has the js scheme are handled here; any other message falls
            // through to the default prompt handling.
            Uri uri = Uri.parse(message);
            String scheme = uri.getScheme();
            if ("js".equals(scheme)) {
                if ("webview".equals(uri.getAuthority())) {
                    String type = uri.getQueryParameter("type");
                    // A missing type becomes "" so the equals checks below cannot throw.
                    if (type == null) {
                        type = "";
                    }
                    String target = uri.getQueryParameter("target");
                    uri.getQueryParameterNames();
                    if (type.equals("url")) {

                    }
                    if (type.equals("app")) {


                    }
                    if (type.equals("share")) {

                    }

                    if (type.equals("list")) {

                    }

                    // Only the content type acts: it builds an intent carrying target as
                    // content_id and push "0".
                    if (type.equals("content")) {
//content_id是内容的ID
                        String showtype = uri.getQueryParameter("showtype");
                        Intent intent = new Intent();
                        intent.putExtra("content_id", target);
                        intent.putExtra("push", "0");
                        if ("a".equals(showtype)) {

                        }
                        // The intent names no screen, so it is started only when one resolves it.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }

                    }


                    if (type.equals("task")) {

                    }

                    if (type.equals("account")) {
                        String aid = uri.getQueryParameter("aid");
                        String money = uri.getQueryParameter("money");
                        String account_type = uri.getQueryParameter("account_type");

                    }


                }
                // Every js-scheme message, even one with another authority, cancels the prompt and
                // returns true, so no dialog is shown.
                result.cancel();
                return true;

            }
            return super.onJsPrompt(webView, url, message, defaultValue, result);
        }

    }

    /**
     * Hands each link to the Alipay PayTask interceptor; when the SDK takes the URL, the return
     * URL from the payment result is loaded on the UI thread, otherwise the link is loaded
     * directly, and both overloads return true.
     */
    private class MyWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            String url;
            // WebResourceRequest.getUrl exists only from Lollipop, so older releases fall back to
            // the request's string form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            Log.d("vvv", "shouldOverrideUrlLoading: " + url);
            PayTask task = new PayTask(JIaoYiActivity.this);
            boolean ret = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // An empty return URL loads nothing, and the WebView stays on its current
                    // page.
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });
            // false means the SDK did not take the URL, so it is loaded like an ordinary link.
            if (!ret) {
                view.loadUrl(url);
            }
            return true;
        }


        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.d("fd", "shouldOverrideUrlLoading: " + url);
            showTipMsg("mama");
            // Only links starting with "http", which also covers "https", go on to the
            // interceptor; any other scheme is consumed without loading.
            if (url.startsWith("http") || url.startsWith("https")) {
            } else {
                return true;
            }
            PayTask task = new PayTask(JIaoYiActivity.this);
            boolean ret = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);

                            }
                        });
                    }
                }
            });
            if (!ret) {
                view.loadUrl(url);
            }
            return true;

        }
    }
}
