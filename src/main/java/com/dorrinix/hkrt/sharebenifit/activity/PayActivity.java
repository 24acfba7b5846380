/*
 * Shows either a web page or HTML text in a WebView, and gives the page a small JavaScript bridge.
 * initView reads the intent extras and configures the WebView. It then asks the presenter for a
 * message when data is "mes", and that message arrives later through setMes; otherwise it loads
 * the URL or the HTML directly. JSHook hands the stored token only to pages that isAppPage
 * accepts, comparing the URL recorded in onPageStarted against mAppHost. toNew opens another
 * instance of this screen that keeps the same host, and the lifecycle callbacks pause, resume and
 * finally tear down the WebView.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

public class PayActivity extends BaseMvpActivity<MesPresenter> implements MesContact.IView {
    private static final String TAG = "PayActivity";
    private WebView mWebView;
    private String mData;
    private String mTitle = "";
    /**
     * Message id from the "id" extra, read only when data is "mes"; it defaults to 0.
     */
    private int mId;
    private TextView mTv_title;
    /**
     * The "home" extra; when it equals "home", mData is a URL to load, otherwise mData is HTML
     * text.
     */
    private String home;
    /** The host of the URL the app opened here, or of the page that opened this one by toNew. */
    private String mAppHost;
    /**
     * Written by onPageStarted and read by the bridge methods, which run off the UI thread, hence
     * volatile; it stays null until the first page starts.
     */
    private volatile String currentPageUrl;

    @Override
    protected void initView() {
        super.initView();
        mData = getIntent().getStringExtra("data");
        home = getIntent().getStringExtra("home");
        mTitle = getIntent().getStringExtra("title");
        // An "appHost" extra wins whenever present, even if its value is null. Otherwise a home
        // launch takes the host of its own URL, and any other launch gets null, so then only null,
        // about: and data: URLs pass isAppPage.
        mAppHost = getIntent().hasExtra("appHost") ? getIntent().getStringExtra("appHost")
                : "home".equals(home) && mData != null ? Uri.parse(mData).getHost() : null;
        // The literal title "noTitle" switches only the first initToolbar flag; the title text is
        // still passed to setMyTitle below.
        if ("noTitle".equals(mTitle)) {
            initToolbar(false, true, false);

        } else {
            initToolbar(true, true, false);
        }
        setMyTitle(mTitle);

        mWebView = findViewById(R.id.webView);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize());
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // Mixed-content modes exist only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setVerticalScrollbarOverlay(true);
        // Exposes JSHook's annotated methods to page scripts as the object window.android.
        mWebView.addJavascriptInterface(new JSHook(), "android");
        mWebView.setWebChromeClient(new myChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Tracks the latest navigation so sendMsg checks the page now loading rather than
                // the previous one.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the link is loaded by hand and consumed; from API 26, returning
                // false lets this WebView load it. Either way, links stay inside this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d(TAG, "onReceivedSslError: ");
            }
        });
        Log.d(TAG, "initView: home");
        // Here "mes" is a marker, not content: the message is fetched by id and type, and it is
        // shown later by setMes.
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
                    // With a null base URL the HTML loads as about:blank, which isAppPage accepts
                    // as the app's own page.
                    mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);

                }
            } else {
                Log.d(TAG, "initView: " + mData);
                mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(mData), "text/html", "utf-8", null);

            }

        }
    }

    /**
     * Its own HTML, or a page on appHost, the host the app opened; only these get the token.
     * JIaoYiActivity asks the same.
     */
    static boolean isAppPage(String url, String appHost) {
        // A null URL, as before any page has started, counts as the app's own.
        if (url == null) {
            return true;
        }
        Uri u = Uri.parse(url);
        if ("about".equalsIgnoreCase(u.getScheme()) || "data".equalsIgnoreCase(u.getScheme())) {
            return true;
        }
        // The host compare ignores case; a URL without a host or a null appHost never matches.
        return u.getHost() != null && u.getHost().equalsIgnoreCase(appHost);
    }

    /**
     * Bridge methods are called on a WebView background thread, so anything that touches the
     * WebView must be posted to the UI thread.
     */
    public class JSHook {
        @JavascriptInterface
        public String sendMsg() {
            // Pages outside the app's host get an empty string rather than the stored token.
            if (!isAppPage(currentPageUrl, mAppHost)) {
                return "";
            }
            return (String) SPUtils.get(PayActivity.this, "token", "");
        }

        @JavascriptInterface
        public void login() {
            startActivity(new Intent(PayActivity.this, LoginActivity.class));
        }

        @JavascriptInterface
        public void tixian() {
            startActivity(new Intent(PayActivity.this, TixianActivity.class));

        }

        @JavascriptInterface
        public void finish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        PayActivity.this.finish();
                    }
                }
            });

        }

        @JavascriptInterface
        public void toNew(String data) {
            Log.d("toNew", data);
            startActivity(new Intent(PayActivity.this, PayActivity.class).putExtra("data", data).putExtra("home", "home").putExtra("title", "noTitle")
                    .putExtra("appHost", mAppHost));

        }


    }

    /**
     * Client that offers each link to PayTask.payInterceptorWithUrl. If the payment library takes
     * the link, it reports back through onPayResult, and the return URL is loaded on the UI
     * thread; otherwise the link is loaded here. Both overloads return true, consuming the
     * navigation.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            String url;
            if (Build.VERSION.SDK_INT >= 21) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }

            Log.d("vvv", "shouldOverrideUrlLoading: " + url);

            PayTask task = new PayTask(PayActivity.this);
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    final String url = result.getReturnUrl();
                    // An empty return URL leaves the current page unchanged.
                    if (!TextUtils.isEmpty(url)) {
                        PayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });

            // 判断是否成功拦截
            if (!isIntercepted) {
                // Links the payment library declines are loaded as ordinary pages in this WebView.
                view.loadUrl(url);
            }

            return true;

        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.d("fd", "shouldOverrideUrlLoading: " + url);
            showTipMsg("mama");
            // Links whose text does not start with "http" are consumed and never loaded; https
            // passes because it also starts with "http".
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }
            PayTask task = new PayTask(PayActivity.this);
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        PayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });
            if (!isIntercepted) {
                view.loadUrl(url);
            }

            return true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_pay;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Presenter callback for the "mes" path; it replaces the title with the message title and
     * renders the message content as HTML.
     */
    @Override
    public void setMes(MesBean bean) {
        setMyTitle(bean.getTitle());
        mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(bean.getContent()), "text/html", "utf-8", null);
    }

    @Override
    public void setYing(XuZhiBean bean) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers affects every WebView in the process, so it is undone by resumeTimers in
            // onResume.
            mWebView.pauseTimers();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
            // Reloads only when a page has already been set, so content refreshes after returning
            // from screens such as login or withdrawal opened by the bridge.
            if (mWebView.getUrl() != null) {
                mWebView.reload();
            }
        }
    }

    private void setAppInfoCookies() {
        ArrayList<String> cookies = new ArrayList<String>();
        // The value "mydef" is passed to SPUtils.get as the default.
        cookies.add("apiToken=" + (String) SPUtils.get(this, "token", "mydef"));
        syncCookie("api.shop.example", cookies);
    }

    /**
     * 同步cookie
     */
    private void syncCookie(String url, ArrayList<String> cookies) {
        // createInstance must be called before CookieSyncManager.getInstance, which the
        // older-version branch below uses.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                Log.d(TAG, "syncCookie");
                cookieManager.setCookie(url, cookie);
            }
        }
        cookieManager.setCookie(url, "Domain=.shop.example");
        cookieManager.setCookie(url, "Path=/");

        Log.d(TAG, "getCookie");
        // From API 21 flush persists cookies; older versions need CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    private class myChromeClient extends WebChromeClient {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

            /***解析不同的content类型做出不同的处理**/
            Uri uri = Uri.parse(message);
            //如果message的协议是js
            if ("js".equals(uri.getScheme())) {
                //如果js请求的主机为webview
                if ("webview".equals(uri.getAuthority())) {
                    String type, target;
                    /***获取query参数*/
                    type = uri.getQueryParameter("type");
                    // A missing type becomes empty, so the equals checks below cannot throw and
                    // simply match nothing.
                    if (type == null) {
                        type = "";
                    }
                    target = uri.getQueryParameter("target");
                    uri.getQueryParameterNames();
                    if (type.equals("url")) {
                    } else if (type.equals("app")) {
                    } else if (type.equals("share")) {
                    } else if (type.equals("list")) {
                    } else if (type.equals("content")) {
                        String showtype = uri.getQueryParameter("showtype");
                        // Carries target as content_id and push "0"; "showtype" is read, but both
                        // of its branches are empty.
                        Intent intent = new Intent();
                        intent.putExtra("content_id", target);
                        intent.putExtra("push", "0");
                        if ("a".equals(showtype)) {
                        } else {
                        }
                        // The intent names no screen, so it is started only when one resolves it.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    } else if (type.equals("task")) {
                    } else if (type.equals("account")) {
                        String aid = uri.getQueryParameter("aid");
                        String money = uri.getQueryParameter("money");
                        String account_type = uri.getQueryParameter("account_type");
                    }
                }
                // Reached for every js: message, even one whose authority is not "webview".
                result.cancel();//取消弹出dialog
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and JavaScript is switched off
        // first so no script calls the bridge during teardown.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

}
