/*
 * Loads the page named by the "url" extra in a WebView with JavaScript turned on. It exposes a
 * JSHook object to page scripts under the name "android", so a page can call android.sendMsg(text)
 * to show that text as a tip message.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

public class CommonWebActivity extends BaseActivity {


    private String mUrl;
    private WebView mWebView;

    @Override
    protected void initView() {
        super.initView();
        mUrl = getIntent().getStringExtra("url");
        mWebView = findViewById(R.id.webView);
        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JSHook(), "android");
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_web;
    }


    public class JSHook {
        /**
         * On API 17 and later, page JavaScript can only reach methods that carry this annotation.
         */
        @JavascriptInterface
        public void sendMsg(String msg){
            showTipMsg(msg);
        }
    }
}
