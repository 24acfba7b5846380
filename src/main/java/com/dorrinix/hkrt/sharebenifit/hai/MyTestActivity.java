/*
 * Shows a notice, news or ad item that was opened from a push notification, in a WebView. initView
 * pulls type, sid and linkUrl out of the notification's JSON extra, configures the WebView, then
 * either loads linkUrl directly or, when linkUrl is empty, asks the presenter for the item by sid
 * and type. The presenter answers through setMes, which sets the title and renders the returned
 * HTML. setYing, the contract's other callback, does nothing here.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MesBean;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MesContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MesPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.GsonUtil;
import com.dorrinix.hkrt.sharebenifit.utils.StringUtils;

/**
 *  通知 公告界面
 */
public class MyTestActivity extends BaseMvpActivity<MesPresenter> implements MesContact.IView {



    private WebView mWebView;

    private TextView mTv;

    /**
     * These fields start as empty strings. With no extras, linkUrl stays empty and type matches
     * none of the three cases, so nothing is loaded.
     */
    private String type = "";

    private String push_type = "";
    private String sid = "";
    private String linkUrl = "";

    private static final String TAG = "MyTestActivity";

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String title = null;
            String content = null;
            if (bundle != null) {
                title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = bundle.getString("cn.jpush.android.ALERT");
                String message = bundle.getString("cn.jpush.android.EXTRA");
                // type, PUSH_TYPE, sid and linkUrl are all read as fields of the same JSON string
                // held under the notification's extra key.
                type = GsonUtil.getFieldValue(message, "type");
                push_type = GsonUtil.getFieldValue(message, "PUSH_TYPE");
                sid = GsonUtil.getFieldValue(message, "sid");//信息sid
                linkUrl = GsonUtil.getFieldValue(message, "linkUrl");//跳转链接
                Log.d(TAG, "type: " + type + "push_type:" + push_type + "sid:" + sid + "linkUrl:" + linkUrl);
            }
            Log.d(TAG, "title: " + title + "content:" + content);
        }
        mWebView = findViewById(R.id.webView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        int mDefalutTextSize = webSettings.getMinimumFontSize();
        // Raises the minimum font size by 8 over its current value, so 8 becomes 16.
        webSettings.setMinimumFontSize(mDefalutTextSize + 8);
        webSettings.setAllowFileAccess(false); //禁止访问文件
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);
        Log.d(TAG, "initView: home" + "".equals(linkUrl));
        Log.d(TAG, "initView: home" + !"".equals(linkUrl));
        // A non-empty link takes priority over fetching the item by sid.
        if (!"".equals(linkUrl)) {
            mWebView.loadUrl(linkUrl);
        } else if ("".equals(linkUrl)) {
            if (type.equals("notice")) {
                // sid must parse as a decimal integer, or parseInt throws. All three types make
                // the same call and differ only in the type passed along.
                basePresenter.mes(Integer.parseInt(sid),type);
            } else if (type.equals("news")) {
                basePresenter.mes(Integer.parseInt(sid),type);
            } else if (type.equals("ad")) {
                basePresenter.mes(Integer.parseInt(sid),type);
            }
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setMes(MesBean bean) {
        setMyTitle(bean.getTitle());
        // With a null base URL the page is treated as about:blank, so relative links in the
        // content do not resolve against a site. The content goes through
        // StringUtils.getNewContent before rendering.
        mWebView.loadDataWithBaseURL(null, StringUtils.getNewContent(bean.getContent()), "text/html", "utf-8", null);
    }

    @Override
    public void setYing(XuZhiBean bean) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_test;
    }

}
