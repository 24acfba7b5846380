/*
 * Shows a rich-text HTML item taken from the launching intent in a WebView and lets that page talk
 * back to the app. initView rewrites the HTML with getNewContent, stores the saved token as a
 * cookie and then loads the content. The page reaches the app through a JS prompt bridge in
 * myChromeClient and through JSHook.sendMsg. myViewClient records each started page's address in
 * currentPageUrl, and sendMsg checks that address with isAppPage before returning the token.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrinix.hkrt.sharebenifit.MainActivity;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";
    private static final String APP_DOMAIN = "app.example";

    WebView webView;
    private volatile String currentPageUrl;

    private static boolean isAppPage(String url) {
        if (url == null) {
            return true;
        }
        Uri u = Uri.parse(url);
        String scheme = u.getScheme();
        if (scheme == null || "about".equalsIgnoreCase(scheme) || "data".equalsIgnoreCase(scheme)) {
            return true;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = u.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(APP_DOMAIN) || host.endsWith("." + APP_DOMAIN);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);

        // The launching intent must carry a XuZhiBean under "data", because getTitle and
        // getContent are called on it without a null check.
        XuZhiBean xuZhiBean = (XuZhiBean) getIntent().getSerializableExtra("data");

        webView = (WebView) findViewById(R.id.webView);
        setMyTitle("" + xuZhiBean.getTitle());

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new myChromeClient());
        webView.setWebViewClient(new myViewClient());
        // Exposes JSHook to page scripts as window.android.
        webView.addJavascriptInterface(new JSHook(), "android");

        // Cookies are stored before the content loads so that the page's first requests to the API
        // host already carry them.
        setAppInfoCookies();

        // With a null base URL the document gets an about: address, which isAppPage accepts, so
        // sendMsg answers this page.
        webView.loadDataWithBaseURL(null, getNewContent(xuZhiBean.getContent()),
                "text/html", "utf-8", null);

        setOnClick(new int[]{R.id.toolbar_back});
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    private void setAppInfoCookies() {

        // If no token is saved, the cookie carries the fallback value instead, so an apiToken
        // cookie is set in every case.
        String token = (String) SPUtils.get(this, "token", "mydef");
        ArrayList<String> cookies = new ArrayList<>();
        cookies.add("apiToken=" + token);

        String domain = "api.app.example";

        syncCookie(domain, cookies);
    }

    private void syncCookie(String domain, ArrayList<String> cookies) {

        // createInstance must run before CookieSyncManager.getInstance is used in the pre-Lollipop
        // branch below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                Log.d(TAG, "syncCookie");
                cookieManager.setCookie(domain, cookie);
            }
        }

        cookieManager.setCookie(domain, "Domain=.app.example");
        cookieManager.setCookie(domain, "Path=/");

        String c = cookieManager.getCookie(domain);
        // Only whether a cookie exists is logged, not its value.
        Log.d(TAG, "getCookie: " + (c != null ? "set" : "none"));

        // flush writes the cookies to storage on Lollipop and later, and older platforms use the
        // sync manager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Centres each paragraph that contains an image and caps images at the container width. For
     * example, an img inside a p becomes a centred p holding an img styled
     * max-width:100%;height:auto. Any existing style attribute on those elements is replaced.
     */
    public static String getNewContent(String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            // The screen width is read from the application context, so this static method needs
            // MyApplication.mContext to be set.
            int width = ScreenUtils.getScreenWidth(MyApplication.mContext);

            element.attr("max-width", width + "px").attr("height", "auto");
        }
        Elements e2 = doc.select("img");
        for (Element element : e2) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before destroy so that the layout no longer
            // holds a destroyed WebView.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, so they are paired
            // across onResume and onPause.
            webView.resumeTimers();
            if (webView.getUrl() != null) {
                webView.reload();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();//Callback,停止所有WebView的动画、切换、播放等执行。
            webView.pauseTimers();
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_web;
    }

    private class myChromeClient extends WebChromeClient {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Uri u = Uri.parse(message);
            if ("js".equals(u.getScheme())) {
                if ("webview".equals(u.getAuthority())) {
                    String t = u.getQueryParameter("type");
                    if (t == null) {
                        t = "";
                    }
                    String id = u.getQueryParameter("target");
                    Set<String> namedata = u.getQueryParameterNames();
                    if (t.equals("url")) {
                    }
                    if (t.equals("app")) {
                    }
                    if (t.equals("share")) {
                    }
                    if (t.equals("list")) {
                        Intent intent = new Intent(WebActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    if (t.equals("content")) {
                        String showtype = u.getQueryParameter("showtype");
                        Intent intent = new Intent();
                        intent.putExtra("content_id", id);
                        intent.putExtra("push", "0");
                        // The intent names no screen, so it is started only when one resolves it.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                    if (t.equals("task")) {
                    }
                    if (t.equals("account")) {
                        String aid = u.getQueryParameter("aid");
                        String d = u.getQueryParameter("money");
                        String type = u.getQueryParameter("account_type");

                    }
                }
                // Cancelling and returning true for every js: message consumes the prompt, so no
                // dialog is shown.
                result.cancel();
                return true;
            }

            if (u.getScheme() != null && u.getScheme().toLowerCase().startsWith("http")) {
                view.loadUrl(url);
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    private class myViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page that starts loading, including ones opened from links, so
            // sendMsg always checks the page that is currently showing.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            if (url.startsWith("http")) {
                view.loadUrl(request.getUrl().toString());
            }
            Log.d(TAG, " url:" + url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, " url:" + url);

            if (url.toLowerCase().startsWith("http")) {
                view.loadUrl(url);
            }
            return true;
        }
    }


    public class JSHook {


        @JavascriptInterface
        public String sendMsg() {
            Log.d("token", "token");
            // Pages outside the app domain get an empty string rather than the saved token.
            if (!isAppPage(currentPageUrl)) {
                return "";
            }
            return (String) SPUtils.get(WebActivity.this, "token", "");
        }

    }

}
