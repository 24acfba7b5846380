/*
 * Drives the start and login screens through Robolectric against the local server that setUp
 * starts. It covers the agreement dialog's links, password login, the captcha that is demanded
 * after a failed login, password reset by SMS, the registration link, the agreement links, and the
 * return to login when the stored token is refused. The login screen is a ViewPager, and its pages
 * are found by a view they contain rather than by index. TestEnv's type, click, follow and
 * awaitToast helpers carry every step, and the final checks read the stored token through SPUtils
 * or call DataHelper directly.
 */
package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrinix.hkrt.sharebenifit.activity.JIaoYiActivity;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.StartActivity;
import com.dorrinix.hkrt.sharebenifit.activity.WebActivity;
import com.dorrinix.hkrt.sharebenifit.api.ApiException;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start and login screens, and the token check, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    private void openLogin() {
        // setup() runs the activity through create, start and resume, so the pager and its pages
        // exist before any lookup.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The ViewPager page of the login screen that holds the view with that id. */
    private View page(int id) {
        // Searches the pager's children in order and returns the first one whose subtree holds the
        // id. For example, page(R.id.tv_next) finds the reset page wherever the pager keeps it.
        // Throwing AssertionError instead of returning null makes a missing page fail right at the
        // lookup.
        ViewGroup pager = login.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page holds " + id);
    }

    private int currentPage() {
        return ((ViewPager) login.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private void logIn(String password) {
        View page = page(R.id.tv_login);
        type(page, R.id.ed_name, TestEnv.MOBILE);
        type(page, R.id.ed_psd, password);
        ((CheckBox) page.findViewById(R.id.cb)).setChecked(true);
        click(page, R.id.tv_login);
    }

    private static String html(WebActivity web) {
        // WebActivity receives the page as a serialized XuZhiBean under "data", and the tests
        // check its content text.
        return ((XuZhiBean) web.getIntent().getSerializableExtra("data")).getContent();
    }

    @Test
    public void agreementDialogLinksOpenTheServersHtml() {
        Robolectric.buildActivity(StartActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.agreement_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected: the first for the user agreement and the
        // second for the privacy policy.
        assertEquals(2, links.length);

        links[0].onClick(text);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("用户协议"));
        links[1].onClick(text);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("隐私政策"));
    }

    @Test
    public void rightPasswordStoresTokenAndOpensMain() {
        openLogin();
        logIn(TestEnv.PASSWORD);
        TestEnv.follow(MainActivity.class);
        // A token that is not empty shows that login stored one; the empty string is also the
        // default when no token is stored.
        assertFalse("".equals(SPUtils.get(login, "token", "")));
    }

    @Test
    public void wrongPasswordShowsMessageThenLoginNeedsTheCaptcha() {
        openLogin();
        logIn("000000");
        TestEnv.awaitToast("账号或者密码错误");

        // After one wrong password, even the right password is refused with the captcha message.
        // The captcha row has to appear and be filled before login can go through.
        logIn(TestEnv.PASSWORD);
        TestEnv.awaitToast("图形验证码错误");
        View captchaRow = page(R.id.tv_login).findViewById(R.id.ll_yan);
        // Waits both for the row to show and for TestEnv to know the current captcha, because the
        // code typed next comes from captchaCode.
        TestEnv.idleUntil(() -> captchaRow.getVisibility() == View.VISIBLE && TestEnv.captchaCode() != null);
        assertNotNull(((ImageView) page(R.id.tv_login).findViewById(R.id.iv_tu)).getDrawable());

        type(page(R.id.tv_login), R.id.ed_tu, TestEnv.captchaCode());
        logIn(TestEnv.PASSWORD);
        TestEnv.follow(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndWrongCodeIsRefused() {
        openLogin();
        // tv2 moves from the login page to the reset page, which the pager reports as index 1.
        click(page(R.id.tv_login), R.id.tv2);
        View reset = page(R.id.tv_next);
        type(reset, R.id.ed_name, TestEnv.MOBILE);
        click(reset, R.id.tv_getCode);
        // Asking for the SMS first opens a captcha dialog, so the wait covers both the dialog and
        // a known captcha.
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null && TestEnv.captchaCode() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.ed_tu, TestEnv.captchaCode());
        click(dialog, R.id.tv_next_dialog);
        TestEnv.awaitToast("短信验证码已发送");
        // A disabled get-code button shows that the countdown started once the code was sent.
        assertFalse(reset.findViewById(R.id.tv_getCode).isEnabled());

        // Chooses a code that cannot be the real one: if the real code is "000000" it types
        // "111111", otherwise it types "000000".
        type(reset, R.id.ed_code, "000000".equals(TestEnv.smsCode(TestEnv.MOBILE)) ? "111111" : "000000");
        click(reset, R.id.tv_next);
        TestEnv.awaitToast("短信验证码错误");
        // A refused code leaves the pager on the reset page, index 1.
        assertEquals(1, currentPage());

        type(reset, R.id.ed_code, TestEnv.smsCode(TestEnv.MOBILE));
        click(reset, R.id.tv_next);
        // A right code moves the pager to the new-password page, index 2. Saving the new password
        // returns it to the login page, index 0.
        TestEnv.idleUntil(() -> currentPage() == 2);
        View newPassword = page(R.id.tv_setPwd);
        type(newPassword, R.id.ed_pwd, "654321");
        type(newPassword, R.id.ed_pwd_repeat, "654321");
        click(newPassword, R.id.tv_setPwd);
        TestEnv.idleUntil(() -> currentPage() == 0);

        // Checked through DataHelper directly: the new password logs in and the old one no longer
        // does.
        assertTrue(logsIn("654321"));
        assertFalse(logsIn(TestEnv.PASSWORD));
    }

    /**
     * Returns true if login emits without error and false on ApiException. Any other exception
     * still fails the test.
     */
    private static boolean logsIn(String password) {
        LoginReq req = new LoginReq();
        req.setMobile(TestEnv.MOBILE);
        req.setPassword(password);
        try {
            MyApplication.getAppComponent().getDataHelper().login(req).blockingFirst();
            return true;
        } catch (ApiException e) {
            return false;
        }
    }

    @Test
    public void registerLinkOpensTheRegistrationPage() {
        openLogin();
        click(page(R.id.tv_login), R.id.tv_register);
        JIaoYiActivity register = TestEnv.follow(JIaoYiActivity.class);
        WebView webView = register.findViewById(R.id.webView);
        // Only the path suffix is compared, so the check does not depend on the server's host or
        // port.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/resource/module/pc/reg.html"));
    }

    @Test
    public void loginScreenLinksOpenAgreementAndPrivacy() {
        openLogin();
        click(page(R.id.tv_login), R.id.TextView2);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("用户协议"));
        click(page(R.id.tv_login), R.id.tv_4);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("隐私政策"));
    }

    @Test
    public void requestWithoutValidTokenSendsTheUserBackToLogin() {
        // The server does not accept this token, so opening MainActivity must end with
        // LoginActivity being started.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.follow(LoginActivity.class);
    }
}
