/*
 * Shows a payment HTML page, passed in through the launching intent, inside a WebView and routes
 * the page's navigations through the Alipay SDK. initView reads the "data" HTML and "orderNo"
 * extras, configures the WebView and loads the HTML. MyWebViewClient then catches each link and
 * lets PayTask decide whether the URL is a payment URL; if it is not, the WebView loads it itself.
 * When the SDK reports a result, the return URL is loaded, EventBus messages are posted, the order
 * detail screen opens with the saved order number, and this activity finishes. onDestroy tears the
 * WebView down.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.H5Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.H5Presenter;

import org.greenrobot.eventbus.EventBus;

public class H5PayDemoActivity
        extends BaseMvpActivity<H5Presenter> implements H5Contact.IView  {
    /**
     * Found in initView from R.id.web and set back to null in onDestroy, so the teardown there
     * runs only once.
     */
    private WebView mWebView;
    /**
     * Raw HTML from the "data" extra. It is the content the WebView renders, and it is null if the
     * extra is absent.
     */
    private String mData;
    /**
     * Order number from the "orderNo" extra. It is kept only to forward to OrderDetailActivity
     * once the payment callback fires.
     */
    private String mOrderNo;
    @Override
    protected void initInject() {
        // Asks the activity's Dagger component to inject this activity, which supplies the
        // H5Presenter used as basePresenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mData = getIntent().getStringExtra("data");
        mOrderNo = getIntent().getStringExtra("orderNo");
        String data="expected value at column 1\n" +
                "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\" />\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge, chrome=1\"/>\n" +
                "<meta name=\"renderer\" content=\"webkit\"/>\n" +
                "<title>支付宝</title>\n" +
                "<meta name=\"apple-mobile-web-app-capable\" content=\"yes\"/>\n" +
                "<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\"/>\n" +
                "<meta name=\"format-detection\" content=\"telephone=no,email=no\"/>\n" +
                "    <meta id=\"WV.Meta.Share.Disabled\" value=\"true\" />\n" +
                "<meta name=\"data-bizType\" content=\"pay\"/>\n" +
                "<meta name=\"data-aspm\" content=\"a283\"/>\n" +
                "\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\"/>\n" +
                "<link rel=\"apple-touch-icon\" href=\"https://i.alipayobjects.com/i/ecmng/png/201406/2qBuceUYiL.png\" />\n" +
                "<link rel=\"apple-touch-icon-precomposed\" href=\"https://i.alipayobjects.com/i/ecmng/png/201406/2qBuceUYiL.png\" />\n" +
                "<!-- CMS:安全支付客户端网关/common/tracker.vm开始:common/tracker.vm -->\n" +
                "\n" +
                "\n" +
                "<!-- CMS:安全支付客户端网关/common/tracker.vm结束:common/tracker.vm -->    <script charset=\"utf-8\" src=\"https://as.alipayobjects.com:443/g/snake/h5cashier/1.0.5/h5cashier.js\"></script>\n" +
                "    <link rel=\"stylesheet\" type=\"text/css\" href=\"https://as.alipayobjects.com:443/g/snake/h5cashier/1.0.5/h5cashier.css\" media=\"all\" />\n" +
                "    <script charset=\"utf-8\" id=\"seajsnode\" src=\"https://a.alipayobjects.com:443/??seajs/seajs/2.2.0/sea.js,seajs/seajs-combo/1.0.0/seajs-combo.js\"></script>\n" +
                "\n" +
                "<script>\n" +
                "    seajs.config({\n" +
                "        alias: {\n" +
                "                                        '$': 'gallery/zepto/1.0.2/zepto',\n" +
                "                        'validator': 'arale/validator/0.9.7/validator',\n" +
                "            'widget': 'arale/widget/1.1.1/widget',\n" +
                "            'base': 'arale/base/1.1.1/base',\n" +
                "            'class': 'arale/class/1.1.0/class',\n" +
                "            'events': 'arale/events/1.1.0/events',\n" +
                "            'wapcashier': 'mobileclientgw/wapcashier/1.1.7/wapcashier'\n" +
                "        },\n" +
                "        vars: {\n" +
                "            locale: 'zh-cn'\n" +
                "        }\n" +
                "    });\n" +
                "</script>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"J-msg-mask am-msg-mask\" style=\"display:none\"></div>\n" +
                "<div class=\"J-msg-box ";
        String url=data;
        try {
            url = ((Bundle) null).getString("url");
        } catch (Exception e) {
        }

        // When url is empty, a warning dialog is shown whose confirm button finishes the activity.
        // There is no return here, so the WebView below is still set up and loaded behind the
        // dialog.
        if (TextUtils.isEmpty(url)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("必须配置需要打开的url 站点，请在PayDemoActivity类的h5Pay中配置")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        }
        mWebView = findViewById(R.id.web);
        mWebView.setVisibility(View.VISIBLE);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        // Stops the WebView from offering to store passwords typed into the payment page's forms.
        webSettings.setSavePassword(false);
        // set js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the WebView's current value; a current minimum of
        // 8 becomes 16.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        // deny local read
        webSettings.setAllowFileAccess(false);
        // set font size
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // The vertical scrollbar is drawn over the content instead of taking up its own width.
        mWebView.setVerticalScrollbarOverlay(true);
        // setting webview client
        mWebView.setWebViewClient(new MyWebViewClient());
        // With a null base URL the page gets about:blank as its base, so resources in the HTML
        // must use absolute URLs. The content is treated as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check, together with the reset below, makes a second onDestroy call skip the
        // teardown.
        if (mWebView != null) {
            // Child views are detached before destroy() is called. Any Throwable from destroy() is
            // swallowed so that onDestroy always completes.
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable e) {
            }
            mWebView = null;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // The layout must contain the R.id.web WebView that initView looks up.
        return R.layout.activity_h5_pay_demo;
    }

    /**
     * 内部类， 继承：WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Every call returns true, so the WebView never follows a link on its own. Non-http URLs
         * are dropped, and http/https URLs are either taken over by the Alipay SDK or loaded
         * explicitly below.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with a custom app scheme fails both prefix tests and is swallowed without
            // loading.
            if (!(url.startsWith("http") || url.startsWith("https"))) {
                return true;
            }
            // A new PayTask is created for each navigation, bound to this activity.
            PayTask task = new PayTask(H5PayDemoActivity.this);

            // payInterceptorWithUrl returns whether the SDK took the URL over as a payment. Its
            // callback runs later with the result, so isIntercepted only decides whether the
            // WebView must load the URL itself.
            final boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String resultCode = result.getResultCode();
                    Log.d("resultCode", "onPayResult: "+resultCode);
                     String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // WebView methods must be called on the UI thread, so loading the return
                        // URL is posted there.
                        H5PayDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                    // Only the exact code "9000" triggers this post. Any other code skips it but
                    // still falls through to the order detail navigation below.
                    if(resultCode.equals("9000")){
                        EventBus.getDefault().post(new SizeMessage("9000"));
                    }
                    // Runs for every result: it opens OrderDetailActivity with the stored order
                    // number, posts a "cart" SizeMessage and closes this screen.
                    Intent intent=new Intent(H5PayDemoActivity.this,OrderDetailActivity.class);
                    intent.putExtra("orderNo",mOrderNo);
                    H5PayDemoActivity.this.startActivity(intent);
                    EventBus.getDefault().post(new SizeMessage("cart"));
                    H5PayDemoActivity.this.finish();
                }
            });

            // The SDK did not take the URL, so it is loaded here, since returning true below
            // cancels the WebView's default load.
            if (!isIntercepted) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
