/*
 * Robolectric tests for the home page, the message screen, push-opened messages and the JavaScript
 * bridges of three web screens, all against a stub server started before each test. openMain
 * stores a login, builds the main screen and waits until the notice flipper is filled, which marks
 * the home data as loaded. Helpers read what a screen handed to its WebView, either HTML data or a
 * URL. started() takes the next started intent from the application and checks its class without
 * bringing the screen up. The bridge tests call the JSHook methods directly and feed onPageStarted
 * other URLs to check which pages get the login token.
 */
package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.activity.JIaoYiActivity;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyMessageActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.activity.WebActivity;
import com.dorrinix.hkrt.sharebenifit.fragment.MessageFragment;
import com.dorrinix.hkrt.sharebenifit.hai.MyTestActivity;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home dashboard, its pages, the messages, push, and the web bridges. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Kept so tests can build the URLs of the server's files.
     */
    private StubServer server;
    /**
     * Kept so a test can pause and resume the main screen to make the home page reload.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestEnv.startServer();
    }

    /**
     * The login must be stored before the screen is built, so the home page loads as that account.
     */
    private View openMain(String mobile) {
        TestEnv.storeLogin(mobile);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The notices are filled in with the rest of the home data.
        ViewFlipper notices = page(0).findViewById(R.id.view_flipper);
        TestEnv.idleUntil(() -> notices.getChildCount() > 0);
        return page(0);
    }

    private View page(int index) {
        // Fragments are indexed in the fragment manager's order; the tests use 0 for home and 3
        // for the Me page.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int badge(View home) {
        // The resource the badge drawable was created from: my_message_new while something is
        // unread, my_message otherwise.
        return shadowOf(((ImageView) home.findViewById(R.id.iv_mess)).getDrawable()).getCreatedFromResId();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** The HTML the screen handed to its WebView. */
    private static String html(Activity activity) {
        // The HTML of the last loadDataWithBaseURL call; url() gives the last loadUrl instead.
        return shadowOf(webView(activity)).getLastLoadDataWithBaseURL().data;
    }

    private static String url(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The next activity the app starts, which must be of that class (not brought up). */
    private static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // Polls the application's queue of started activities; the intent taken is consumed, so a
        // second call waits for a later start.
        TestEnv.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static RecyclerView messages(MyMessageActivity screen, int tab) {
        ((XTabLayout) screen.findViewById(R.id.xTab)).getTabAt(tab).select();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getInt("type") == tab) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Scrolls the list to its end, which loads the next page, until it holds count rows; the last row. */
    private static View scrollToEnd(RecyclerView list, int count) {
        // Scrolling to the current last row makes the list load its next page; for example, 10
        // rows grow to 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(count - 1);
        // The last row's view holder exists only once that row has been laid out.
        TestEnv.idleUntil(() -> list.findViewHolderForAdapterPosition(count - 1) != null);
        return list.findViewHolderForAdapterPosition(count - 1).itemView;
    }

    @Test
    public void homeShowsTotalsActivitiesNoticesAndTheMessageBadge() {
        View home = openMain(TestEnv.MOBILE);
        // Both parts are parsed as BigDecimal, and their sum must equal the total after its
        // currency sign. BigDecimal equality also compares scale, so "13.50" and "13.5" would
        // differ.
        BigDecimal trans = new BigDecimal(text(home, R.id.tv_new1).replace("分润收益 ￥", ""));
        BigDecimal back = new BigDecimal(text(home, R.id.tv_new2).replace("返现收益 ￥", ""));
        assertEquals(trans.add(back), new BigDecimal(text(home, R.id.tv_new).substring(1)));

        ViewFlipper notices = home.findViewById(R.id.view_flipper);
        // Two notices, the first from the seed's system announcement, and the flipper is running.
        assertEquals(2, notices.getChildCount());
        assertTrue(text(notices.getChildAt(0), R.id.tv).startsWith("系统公告    平台将于本周六"));
        assertTrue(notices.isFlipping());
        ImageView act1 = home.findViewById(R.id.iv);
        ImageView act2 = home.findViewById(R.id.iv1);
        // The activity images load asynchronously, so the test waits for both drawables.
        TestEnv.idleUntil(() -> act1.getDrawable() != null && act2.getDrawable() != null);
        assertEquals(R.drawable.my_message_new, badge(home));
    }

    @Test
    public void activityImagesAndTheNoticeOpenTheirPages() {
        View home = openMain(TestEnv.MOBILE);
        // The first activity image opens a page built from HTML, the second the server's file URL.
        click(home, R.id.iv);
        assertTrue(html(TestEnv.follow(PayActivity.class)).contains("新人激活奖励活动说明"));

        click(home, R.id.iv1);
        assertEquals(server.baseUrl() + "/files/act2.html", url(TestEnv.follow(PayActivity.class)));

        // Tapping the flipper opens the notice with its title in the toolbar.
        home.findViewById(R.id.view_flipper).performClick();
        PayActivity notice = TestEnv.follow(PayActivity.class);
        assertEquals("系统公告", text(notice.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(html(notice).contains("系统维护"));
    }

    @Test
    public void incomeLinksOpenTheIncomePageWithoutTheAppsTitleBar() {
        View home = openMain(TestEnv.MOBILE);
        // Both income links load the same URL, and the web screen hides the app's toolbar.
        click(home, R.id.tv5);
        PayActivity income = TestEnv.follow(PayActivity.class);
        assertEquals(server.baseUrl() + "/files/income.html", url(income));
        assertEquals(View.GONE, income.findViewById(R.id.toolbar_base_activity).getVisibility());

        click(home, R.id.tv_detail);
        assertEquals(server.baseUrl() + "/files/income.html", url(TestEnv.follow(PayActivity.class)));
    }

    @Test
    public void incomePageAsksAnUnverifiedAgentToVerifyFirst() {
        // For an unverified account the link shows a dialog, and no screen is started.
        View home = openMain(TestEnv.UNVERIFIED_MOBILE);
        click(home, R.id.tv5);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void messageTabsPageThroughAnnouncementsAndPersonalMessages() {
        View home = openMain(TestEnv.MOBILE);
        click(home, R.id.iv_mess);
        MyMessageActivity screen = TestEnv.follow(MyMessageActivity.class);
        // The announcements tab shows 10 rows first; the newest is unread (dot shown) and the
        // oldest is read.
        RecyclerView news = messages(screen, 0);
        View newest = TestEnv.row(news, 10, 0);
        assertEquals("平台服务协议更新", text(newest, R.id.tv));
        assertEquals("2024-05-12", text(newest, R.id.tv1));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_red).getVisibility());
        View oldest = scrollToEnd(news, 12);
        assertEquals("系统维护通知", text(oldest, R.id.tv));
        assertEquals(View.INVISIBLE, oldest.findViewById(R.id.view_red).getVisibility());

        RecyclerView personal = messages(screen, 1);
        assertEquals("月度分润账单已生成", text(TestEnv.row(personal, 10, 0), R.id.tv));
        // The personal tab also pages from 10 to 12 rows.
        scrollToEnd(personal, 12);

        // The same screen from the Me tab.
        main.findViewById(R.id.tv_tab3).performClick();
        TestEnv.idleUntil(() -> page(3).isShown());
        click(page(3), R.id.rl1);
        // Only waits for the first page of rows, which proves the screen opened from the Me page.
        TestEnv.row(messages(TestEnv.follow(MyMessageActivity.class), 0), 10, 0);
    }

    @Test
    public void readingAMessageShowsItAndClearsItsDotAndTheBadge() {
        // The unverified account has a single personal message, still unread.
        View home = openMain(TestEnv.UNVERIFIED_MOBILE);
        assertEquals(R.drawable.my_message_new, badge(home));
        click(home, R.id.iv_mess);
        RecyclerView personal = messages(TestEnv.follow(MyMessageActivity.class), 1);
        View row = TestEnv.row(personal, 1, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red).getVisibility());
        row.performClick();

        PayActivity message = TestEnv.follow(PayActivity.class);
        TextView title = message.findViewById(R.id.toolbar_title);
        TestEnv.idleUntil(() -> "欢迎加入".equals(title.getText().toString()));
        assertTrue(html(message).contains("<h3>欢迎加入</h3>"));
        // After reading, the row's dot in the list behind turns INVISIBLE.
        TestEnv.idleUntil(() -> personal.getChildAt(0).findViewById(R.id.view_red).getVisibility() == View.INVISIBLE);

        // Back on the home page, which reloads: no unread message is left.
        mainController.pause().resume();
        TestEnv.idleUntil(() -> badge(home) == R.drawable.my_message);
    }

    /**
     * An implicit intent with the push action, limited to the app's package; the EXTRA JSON
     * carries type, sid and linkUrl.
     */
    private static Intent push(String extra) {
        return new Intent("com.dorrinix.hkrt.sharebenifit.hai.MyTestActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "个人消息")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.EXTRA", extra);
    }

    private static MyTestActivity openPush(String extra) {
        Intent push = push(extra);
        // Checks that the manifest resolves this action to MyTestActivity, then builds that screen
        // with the same intent.
        assertEquals(MyTestActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(push, 0).activityInfo.name);
        return Robolectric.buildActivity(MyTestActivity.class, push).setup().get();
    }

    @Test
    public void pushNotificationOpensItsMessageOrItsLink() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // A notice push with sid 101 loads that message; its title and HTML arrive from the
        // server.
        MyTestActivity message = openPush("{\"type\":\"notice\",\"sid\":\"101\",\"linkUrl\":\"\"}");
        TextView title = message.findViewById(R.id.toolbar_title);
        TestEnv.idleUntil(() -> "您的提现已到账".equals(title.getText().toString()));
        assertTrue(html(message).contains("<h3>您的提现已到账</h3>"));

        // An ad push shows the activity title.
        MyTestActivity ad = openPush("{\"type\":\"ad\",\"sid\":\"2\",\"linkUrl\":\"\"}");
        TextView adTitle = ad.findViewById(R.id.toolbar_title);
        TestEnv.idleUntil(() -> "活动通知".equals(adTitle.getText().toString()));

        String link = server.baseUrl() + "/files/act2.html";
        // A push with a non-empty linkUrl loads that URL.
        assertEquals(link, url(openPush("{\"type\":\"news\",\"sid\":\"1\",\"linkUrl\":\"" + link + "\"}")));
    }

    @Test
    public void pushOfAMessageThatIsGoneSaysSo() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // sid 999 has no message on the server, so the screen shows this toast.
        openPush("{\"type\":\"notice\",\"sid\":\"999\",\"linkUrl\":\"\"}");
        TestEnv.awaitToast("消息不存在");
    }

    @Test
    public void payPageBridgeHandsTheTokenOpensScreensAndCloses() {
        View home = openMain(TestEnv.MOBILE);
        click(home, R.id.tv5);
        PayActivity page = TestEnv.follow(PayActivity.class);
        // The bridge is registered under the name "android".
        PayActivity.JSHook bridge = (PayActivity.JSHook) shadowOf(webView(page)).getJavascriptInterface("android");

        // sendMsg hands out the stored token; the next line makes sure that token is not blank.
        assertEquals(SPUtils.get(page, "token", "x"), bridge.sendMsg());
        assertTrue(bridge.sendMsg().length() > 0);
        bridge.login();
        started(LoginActivity.class);
        bridge.tixian();
        started(TixianActivity.class);
        // toNew starts another PayActivity with the URL in its "data" extra, which that screen
        // loads.
        bridge.toNew(server.baseUrl() + "/files/act2.html");
        Intent next = started(PayActivity.class);
        assertEquals(server.baseUrl() + "/files/act2.html", next.getStringExtra("data"));
        assertEquals(server.baseUrl() + "/files/act2.html", url(Robolectric.buildActivity(PayActivity.class, next).setup().get()));

        // A page the user follows elsewhere, or opens there by toNew, gets no token.
        WebView view = webView(page);
        // A page of another site gets an empty string, and a server page gets the token again.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://pages.other.example/a.html", null);
        assertEquals("", bridge.sendMsg());
        shadowOf(view).getWebViewClient().onPageStarted(view, server.baseUrl() + "/files/income.html", null);
        assertEquals(SPUtils.get(page, "token", "x"), bridge.sendMsg());
        // A screen opened by toNew on another site gives no token either.
        bridge.toNew("https://pages.other.example/a.html");
        PayActivity other = Robolectric.buildActivity(PayActivity.class, started(PayActivity.class)).setup().get();
        shadowOf(webView(other)).getWebViewClient().onPageStarted(webView(other), "https://pages.other.example/a.html", null);
        assertEquals("", ((PayActivity.JSHook) shadowOf(webView(other)).getJavascriptInterface("android")).sendMsg());
        // finish() on the bridge closes its screen.
        bridge.finish();
        TestEnv.idleUntil(page::isFinishing);
    }

    @Test
    public void registerPageBridgeHandsTheTokenOpensScreensAndCloses() {
        // The registration page opens from the login screen's register link; its bridge is named
        // "defubaoapp".
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tv_register);
        JIaoYiActivity page = TestEnv.follow(JIaoYiActivity.class);
        JIaoYiActivity.JSHook bridge = (JIaoYiActivity.JSHook) shadowOf(webView(page)).getJavascriptInterface("defubaoapp");

        // Nobody is logged in on the registration page.
        assertEquals("", bridge.sendMsg());
        // login, tixian and toNew start the same screens as on the pay page, with toNew opening
        // another JIaoYiActivity.
        bridge.login();
        started(LoginActivity.class);
        bridge.tixian();
        started(TixianActivity.class);
        bridge.toNew(server.baseUrl() + "/files/act2.html");
        Intent next = started(JIaoYiActivity.class);
        assertEquals(server.baseUrl() + "/files/act2.html",
                url(Robolectric.buildActivity(JIaoYiActivity.class, next).setup().get()));

        // A token left by an earlier login goes to the registration site's pages only.
        SPUtils.put(page, "token", "t1");
        // Another site gets nothing, while the page's own loaded URL gets the stored "t1".
        WebView view = webView(page);
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://pages.other.example/a.html", null);
        assertEquals("", bridge.sendMsg());
        shadowOf(view).getWebViewClient().onPageStarted(view, url(page), null);
        assertEquals("t1", bridge.sendMsg());
        bridge.toNew("https://pages.other.example/a.html");
        // A screen opened by toNew on another site gives no token.
        JIaoYiActivity other = Robolectric.buildActivity(JIaoYiActivity.class, started(JIaoYiActivity.class)).setup().get();
        shadowOf(webView(other)).getWebViewClient().onPageStarted(webView(other), "https://pages.other.example/a.html", null);
        assertEquals("", ((JIaoYiActivity.JSHook) shadowOf(webView(other)).getJavascriptInterface("defubaoapp")).sendMsg());
        bridge.finish();
        TestEnv.idleUntil(page::isFinishing);
    }

    @Test
    public void webPageBridgeHandsTheTokenOnlyToTheAppsPagesAndListOpensMain() {
        // The Me page opens the policy screen; the test waits for the name so the page has loaded.
        openMain(TestEnv.MOBILE);
        main.findViewById(R.id.tv_tab3).performClick();
        TextView name = page(3).findViewById(R.id.tv_name);
        TestEnv.idleUntil(() -> name.getText().length() > 0);
        click(page(3), R.id.tv_police);
        WebActivity policy = TestEnv.follow(WebActivity.class);
        assertTrue(html(policy).contains("我的政策"));
        WebView view = webView(policy);
        WebActivity.JSHook bridge = (WebActivity.JSHook) shadowOf(view).getJavascriptInterface("android");
        // The token stored by the login, which must not be blank.
        String token = (String) SPUtils.get(policy, "token", "");
        assertTrue(token.length() > 0);
        assertEquals(token, bridge.sendMsg());

        // Another site gets no token, while the second page, which the bridge treats as the app's,
        // gets it.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://pages.other.example/a.html", null);
        assertEquals("", bridge.sendMsg());
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://h5.app.example/b.html", null);
        assertEquals(token, bridge.sendMsg());

        // A prompt result whose confirm callback does nothing.
        JsPromptResult result = new JsPromptResult(r -> { });
        assertTrue(shadowOf(view).getWebChromeClient().onJsPrompt(view, "https://h5.app.example/b.html",
                "js://webview?type=list", "", result));
        started(MainActivity.class);
    }
}
