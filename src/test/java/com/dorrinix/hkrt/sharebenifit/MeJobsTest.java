/*
 * Covers the "我的" tab of MainActivity and the screens it opens: the profile and its SPUtils cache,
 * real-name details, login and pay password changes, pay password recovery, logout, dialling,
 * cache clearing, the update download, about-us, feedback and the policy page. Each test stores a
 * login with TestEnv.storeLogin, opens the tab through openMe and walks the screens with TestEnv's
 * click, type and follow helpers. Results are checked on screen, in toasts, in the intents that
 * were started, and in the server's stored account, read through held or TestEnv.account. The
 * pay-password screens are ViewPagers whose steps are found by their prompt text, because steps
 * advance asynchronously.
 */
package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorrinix.hkrt.sharebenifit.activity.AboutUsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EditPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ForgetPayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyBankCardActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyInfoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.RealAuthActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SettingActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SuggestActivity;
import com.dorrinix.hkrt.sharebenifit.activity.WebActivity;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.service.UpdateService;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab, account, passwords and settings, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The MIME type the install intent must carry for an APK file.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestEnv.startServer();
        // FileProvider keeps the folders it resolved in a static cache, but each test here has
        // its own external files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private; without setAccessible, get would throw IllegalAccessException. If
        // the field does not exist, getDeclaredField throws and every test here errors in setUp.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in, opens MainActivity and its "我的" tab, and waits for the profile. */
    private View openMe(String mobile) {
        TestEnv.storeLogin(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab3).performClick();
        // Index 3 is the page that tv_tab3 shows, which is how the other test classes index it
        // too.
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        TextView name = me.findViewById(R.id.tv_name);
        // The name is empty until the profile request returns, so every caller of openMe starts
        // from a loaded profile.
        TestEnv.idleUntil(() -> name.getText().length() > 0);
        return me;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda pass out the intent. The wait repeats until an
        // activity start is recorded; getNextStartedActivity removes that entry, so each call
        // returns a different start.
        Intent[] next = new Intent[1];
        TestEnv.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The step of the screen's pager (R.id.vp) whose prompt (its first text) is the one given. */
    private static View step(Activity activity, String prompt) {
        // On each idle pass it scans every page. A later match overwrites an earlier one, and the
        // wait ends once any page's first child shows the prompt. Each page must be a ViewGroup
        // whose first child is a TextView, or the casts throw.
        ViewGroup pager = activity.findViewById(R.id.vp);
        View[] found = new View[1];
        TestEnv.idleUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup page = (ViewGroup) pager.getChildAt(i);
                if (prompt.equals(((TextView) page.getChildAt(0)).getText().toString())) {
                    found[0] = page;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void awaitStep(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // Steps advance only after each entry is handled, which can be asynchronous, so tests wait
        // for the index instead of assuming it.
        TestEnv.idleUntil(() -> pager.getCurrentItem() == index);
    }

    /** Types the 6 digits into the password boxes of that step, as the number keyboard does. */
    private static PassWordLayout enterPin(Activity activity, String prompt, String pin) {
        PassWordLayout boxes = step(activity, prompt).findViewById(R.id.passLayout);
        // Commits the whole pin at once through the input connection, the way a soft keyboard
        // delivers text, instead of sending six key events. A cursor position of 1 places the
        // cursor after the committed text.
        boxes.onCreateInputConnection(new EditorInfo()).commitText(pin, 1);
        return boxes;
    }

    private static String held(String mobile, String field) {
        // Reads the field from the server's stored account for that mobile, so a change is
        // verified where it was saved, not on screen. getAsString fails if the field is absent.
        return TestEnv.account(mobile).get(field).getAsString();
    }

    private SettingActivity openSetting(View me) {
        click(me, R.id.rl3);
        return TestEnv.follow(SettingActivity.class);
    }

    private PayPsdActivity openPayPsd(View me) {
        SettingActivity setting = openSetting(me);
        click(setting.getWindow().getDecorView(), R.id.rl3);
        // Opening the pay password screen also closes the settings screen, which this helper
        // checks on every use.
        assertTrue(setting.isFinishing());
        return TestEnv.follow(PayPsdActivity.class);
    }

    @Test
    public void meTabShowsTheProfileAndCachesIt() {
        View me = openMe(TestEnv.MOBILE);
        assertEquals("示例代理服务部", text(me, R.id.tv_name));
        assertEquals("ID:A100001", text(me, R.id.tv_id_code));
        assertEquals("￥256.70", text(me, R.id.tv_balance));
        assertEquals("400-000-0000", text(me, R.id.tv_rl1));
        assertEquals("1.0", text(me, R.id.tv_version));
        // Loading the profile also writes these keys to SPUtils. isReal and pwd are true for this
        // mobile, which is verified and has a pay password.
        assertEquals(TestEnv.MOBILE, SPUtils.get(main, "phone", ""));
        assertEquals(true, SPUtils.get(main, "isReal", false));
        assertEquals(true, SPUtils.get(main, "pwd", false));
        assertEquals("400-000-0000", SPUtils.get(main, "service", ""));
    }

    @Test
    public void realPersonCheckRunsForAnUnverifiedUser() {
        View me = openMe(TestEnv.UNVERIFIED_MOBILE);
        // For an unverified mobile, rl4 starts the verification instead of opening
        // RealAuthActivity.
        click(me, R.id.rl4);
        // The verification stand-in answers "cancelled".
        TestEnv.awaitToast("认证被取消了");
    }

    @Test
    public void verifiedUserSeesTheRealNameDataAndMyInfo() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl4);
        RealAuthActivity auth = TestEnv.follow(RealAuthActivity.class);
        assertEquals("张三", text(auth, R.id.tv));
        assertEquals("110101199001011234", text(auth, R.id.tv1));
        assertEquals("审核通过", text(auth, R.id.tv2));

        click(me, R.id.tv_ll);
        MyInfoActivity info = TestEnv.follow(MyInfoActivity.class);
        assertEquals("张三", text(info, R.id.tv));
        assertEquals("110101199001011234", text(info, R.id.tv1));
        click(info.getWindow().getDecorView(), R.id.rl_cardList);
        // Only the start request is checked; the bank card screen is never built.
        assertEquals(MyBankCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginPasswordIsChanged() {
        SettingActivity setting = openSetting(openMe(TestEnv.MOBILE));
        click(setting.getWindow().getDecorView(), R.id.rl2);
        EditPsdActivity edit = TestEnv.follow(EditPsdActivity.class);
        View root = edit.getWindow().getDecorView();
        type(root, R.id.ed, TestEnv.PASSWORD);
        type(root, R.id.ed1, "654321");
        type(root, R.id.ed2, "654321");
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("密码修改成功");
        assertTrue(edit.isFinishing());
        // The new password must be the one stored on the server, not just announced by the toast.
        assertEquals("654321", held(TestEnv.MOBILE, "password"));
    }

    @Test
    public void loginPasswordChangeRefusesMissingWrongAndMismatchedEntries() {
        SettingActivity setting = openSetting(openMe(TestEnv.MOBILE));
        click(setting.getWindow().getDecorView(), R.id.rl2);
        EditPsdActivity edit = TestEnv.follow(EditPsdActivity.class);
        View root = edit.getWindow().getDecorView();
        // Each tap fills one more field, so the first three toasts show the order of the
        // empty-field checks: old password, then new, then repeat.
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("请输入原密码");
        type(root, R.id.ed, "000000");
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("请输入新密码");
        type(root, R.id.ed1, "654321");
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("请再次输入新密码");

        type(root, R.id.ed2, "654321");
        click(root, R.id.tv_comfirm);
        // With all three filled, matching and six long, only the old password is wrong, and that
        // is the message shown.
        TestEnv.awaitToast("原密码错误");
        type(root, R.id.ed, TestEnv.PASSWORD);
        type(root, R.id.ed2, "654320");
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("两次输入的新密码不一致");
        // "6543" has four characters, below the six-character minimum that the toast states.
        type(root, R.id.ed1, "6543");
        type(root, R.id.ed2, "6543");
        click(root, R.id.tv_comfirm);
        TestEnv.awaitToast("密码长度最少6位");
        assertFalse(edit.isFinishing());
        // None of the refused attempts reached the server's stored password.
        assertEquals(TestEnv.PASSWORD, held(TestEnv.MOBILE, "password"));
    }

    @Test
    public void payPasswordIsChangedAfterTheOldOneIsChecked() {
        PayPsdActivity pay = openPayPsd(openMe(TestEnv.MOBILE));
        // "112233" is the stored pay password of this mobile. The steps are 0 for the old pin, 1
        // for the new pin and 2 for the repeat, and each step is awaited before its pin is
        // entered.
        enterPin(pay, "请输入原支付密码", "112233");
        awaitStep(pay, 1);
        enterPin(pay, "请设置6位支付密码", "654321");
        awaitStep(pay, 2);
        enterPin(pay, "请再次输入支付密码", "654321");
        TestEnv.awaitToast("支付密码修改成功");
        assertTrue(pay.isFinishing());
        assertEquals("654321", held(TestEnv.MOBILE, "payPwd"));
    }

    @Test
    public void payPasswordIsSetWhenThereIsNone() {
        SettingActivity setting = openSetting(openMe(TestEnv.UNVERIFIED_MOBILE));
        // With no pay password, the row reads "设置支付密码" and PayPsdActivity starts at step 1,
        // skipping the old-pin step.
        assertEquals("设置支付密码", text(setting, R.id.tv));
        click(setting.getWindow().getDecorView(), R.id.rl3);
        PayPsdActivity pay = TestEnv.follow(PayPsdActivity.class);
        awaitStep(pay, 1);
        enterPin(pay, "请设置6位支付密码", "135790");
        awaitStep(pay, 2);
        enterPin(pay, "请再次输入支付密码", "135790");
        TestEnv.awaitToast("支付密码设置成功");
        assertEquals("135790", held(TestEnv.UNVERIFIED_MOBILE, "payPwd"));
    }

    @Test
    public void payPasswordChangeRefusesAWrongOldOneAndTwoThatDiffer() {
        PayPsdActivity pay = openPayPsd(openMe(TestEnv.MOBILE));
        PassWordLayout old = enterPin(pay, "请输入原支付密码", "111111");
        TestEnv.awaitToast("支付密码错误");
        // A wrong old pin empties the boxes and keeps the pager on step 0, so the next entry
        // starts fresh.
        assertEquals("", old.getPassString());
        assertEquals(0, ((ViewPager) pay.findViewById(R.id.vp)).getCurrentItem());

        enterPin(pay, "请输入原支付密码", "112233");
        awaitStep(pay, 1);
        PassWordLayout first = enterPin(pay, "请设置6位支付密码", "654321");
        awaitStep(pay, 2);
        enterPin(pay, "请再次输入支付密码", "654320");
        TestEnv.awaitToast("两次密码输入不一致");
        // Differing repeats send the flow back to step 1 with the first boxes emptied. The stored
        // pin stays "112233".
        awaitStep(pay, 1);
        assertEquals("", first.getPassString());
        assertEquals("112233", held(TestEnv.MOBILE, "payPwd"));
    }

    /** Fills in the name and ID number of the recovery's first step and goes on. */
    private static void identify(ForgetPayPsdActivity forget, String name, String idCard) {
        View who = step(forget, "请验证实名认证信息");
        type(who, R.id.ed, name);
        type(who, R.id.ed1, idCard);
        click(who, R.id.tv_next);
    }

    /** Asks for the SMS code through the captcha dialog, typing that captcha. */
    private static void requestSms(View sms, boolean rightCaptcha) {
        click(sms, R.id.count);
        // isShowing is checked as well as existence, because after a dismissed dialog the latest
        // dialog can be that closed one rather than a new one. "1111" stands for a wrong captcha.
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestEnv.captchaCode() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.ed_tu, rightCaptcha ? TestEnv.captchaCode() : "1111");
        click(dialog, R.id.tv_next_dialog);
    }

    @Test
    public void forgottenPayPasswordIsResetAfterNameIdAndSms() {
        PayPsdActivity pay = openPayPsd(openMe(TestEnv.MOBILE));
        click(step(pay, "请输入原支付密码"), R.id.tv_forget);
        ForgetPayPsdActivity forget = TestEnv.follow(ForgetPayPsdActivity.class);
        identify(forget, "张三", "110101199001011234");
        awaitStep(forget, 1);
        View sms = step(forget, "验证码将发送至以下手机号");
        assertEquals(TestEnv.MOBILE, text(sms, R.id.ed));
        requestSms(sms, true);
        // Waits until the server has issued a code and the count button has been disabled by the
        // countdown.
        TestEnv.idleUntil(() -> TestEnv.smsCode(TestEnv.MOBILE) != null && !sms.findViewById(R.id.count).isEnabled());
        type(sms, R.id.ed1, TestEnv.smsCode(TestEnv.MOBILE));
        click(sms, R.id.tv_next2);
        TestEnv.idleUntil(forget::isFinishing);

        // The recovery screen finishes with result code 3. Robolectric does not pass a result back
        // to the caller on its own, so receiveResult hands it to pay, which then moves to step 1
        // to set a new pin without the old one.
        assertEquals(3, shadowOf(forget).getResultCode());
        shadowOf(pay).receiveResult(forget.getIntent(), 3, shadowOf(forget).getResultIntent());
        awaitStep(pay, 1);
        enterPin(pay, "请设置6位支付密码", "778899");
        awaitStep(pay, 2);
        enterPin(pay, "请再次输入支付密码", "778899");
        TestEnv.awaitToast("支付密码修改成功");
        assertEquals("778899", held(TestEnv.MOBILE, "payPwd"));
    }

    @Test
    public void payPasswordRecoveryRefusesMissingOrWrongIdentityCaptchaAndSmsCode() {
        PayPsdActivity pay = openPayPsd(openMe(TestEnv.MOBILE));
        click(step(pay, "请输入原支付密码"), R.id.tv_forget);
        ForgetPayPsdActivity forget = TestEnv.follow(ForgetPayPsdActivity.class);
        identify(forget, "", "");
        TestEnv.awaitToast("请输入姓名");
        identify(forget, "张三", "");
        TestEnv.awaitToast("请输入身份证号");
        identify(forget, "张三", "110101199001011235");
        // This ID number differs from the right one in its last digit, which is enough to be
        // refused.
        TestEnv.awaitToast("姓名或身份证号不正确");
        assertEquals(0, ((ViewPager) forget.findViewById(R.id.vp)).getCurrentItem());

        identify(forget, "张三", "110101199001011234");
        awaitStep(forget, 1);
        View sms = step(forget, "验证码将发送至以下手机号");
        requestSms(sms, false);
        TestEnv.awaitToast("图形验证码错误");
        // A wrong captcha stops the server from issuing any SMS code for the mobile.
        assertNull(TestEnv.smsCode(TestEnv.MOBILE));
        // Dismissed so that the next requestSms waits for the new dialog instead of this closed
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        requestSms(sms, true);
        TestEnv.idleUntil(() -> TestEnv.smsCode(TestEnv.MOBILE) != null && !sms.findViewById(R.id.count).isEnabled());
        String code = TestEnv.smsCode(TestEnv.MOBILE);
        // Types a code that cannot match: "111111" if the real code is "000000", otherwise
        // "000000".
        type(sms, R.id.ed1, "000000".equals(code) ? "111111" : "000000");
        click(sms, R.id.tv_next2);
        TestEnv.awaitToast("短信验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void logoutFromMeOpensLoginAndFromSettingsCloses() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl_logout);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly these two flags are expected, so login opens in a fresh task with the old
        // screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SPUtils.get(main, "token", ""));

        // The first logout emptied the token, so the login is stored again before the second
        // logout path.
        TestEnv.storeLogin(TestEnv.MOBILE);
        SettingActivity setting = openSetting(me);
        click(setting.getWindow().getDecorView(), R.id.tv_logout);
        assertTrue(setting.isFinishing());
        assertEquals("", SPUtils.get(main, "token", ""));
    }

    @Test
    public void customerServiceAndRecommenderAreDialled() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl);
        // The number comes from the profile, the same value shown in tv_rl1 and cached under
        // "service".
        assertEquals("400-000-0000", ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        main.findViewById(R.id.tv_tab1).performClick();
        // Index 1 is the page tv_tab1 shows. The recommender's mobile arrives by request, so it is
        // awaited before tv_call is tapped.
        View two = main.getSupportFragmentManager().getFragments().get(1).getView();
        TestEnv.idleUntil(() -> text(two, R.id.tv_mobile).length() > 0);
        click(two, R.id.tv_call);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("tel:13800000000", nextStarted().getDataString());
    }

    @Test
    public void settingsHubLinksToThePasswordScreens() {
        SettingActivity setting = openSetting(openMe(TestEnv.MOBILE));
        assertEquals("设置", text(setting, R.id.toolbar_title));
        assertEquals("修改支付密码", text(setting, R.id.tv));
        click(setting.getWindow().getDecorView(), R.id.rl2);
        assertEquals(EditPsdActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(setting.getWindow().getDecorView(), R.id.rl3);
        Intent pay = nextStarted();
        assertEquals(PayPsdActivity.class.getName(), pay.getComponent().getClassName());
        // isHavePwd is true because this mobile already has a pay password; compare
        // payPasswordIsSetWhenThereIsNone.
        assertTrue(pay.getBooleanExtra("isHavePwd", false));
    }

    @Test
    public void cacheIsClearedFromMeAndFromSettings() throws IOException {
        View me = openMe(TestEnv.MOBILE);
        // The file sits in a subfolder of the cache directory, and clearing must remove that
        // folder itself, not just the file.
        File cached = new File(main.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(me, R.id.rl_clear);
        TestEnv.awaitToast("清空缓存成功");
        assertFalse(cached.getParentFile().exists());

        // mkdirs returning true proves the folder was really gone before settings clears it again.
        assertTrue(cached.getParentFile().mkdirs());
        SettingActivity setting = openSetting(me);
        click(setting.getWindow().getDecorView(), R.id.rl);
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void updateFromMeIsDownloadedAndOfferedForInstall() throws IOException {
        // offerUpgrade makes the server announce an update and returns the APK bytes it will
        // serve. The saved file must match them byte for byte.
        byte[] apk = TestEnv.offerUpgrade();
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl_version);
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_download) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1. 优化使用体验\n2. 修复已知问题", text(dialog, R.id.tv_des));
        click(dialog, R.id.tv_download);
        // The file name from this path differs from the one used by the home-page path below.
        assertInstallOffered(nextStarted(), "rwzs1.1.apk", apk);
    }

    @Test
    public void homeDownloadsTheUpdateThroughTheServiceOnceStorageIsGranted() throws IOException {
        byte[] apk = TestEnv.offerUpgrade();
        TestEnv.storeLogin(TestEnv.MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Home asks for storage permission itself once an update is announced. The grant is
        // simulated in the shadow application, and the new int array holds 0, which is
        // PERMISSION_GRANTED, for every requested permission.
        TestEnv.idleUntil(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        Intent[] service = new Intent[1];
        TestEnv.idleUntil(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(UpdateService.class.getName(), service[0].getComponent().getClassName());
        // Robolectric records a started service without running it, so UpdateService is built from
        // the captured intent and driven through create and startCommand.
        Robolectric.buildService(UpdateService.class, service[0]).create().startCommand(0, 1);
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_download) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_download);
        assertInstallOffered(nextStarted(), "rwzs1.apk", apk);
    }

    private static void assertInstallOffered(Intent install, String name, byte[] apk) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK_TYPE, install.getType());
        // The URI uses the app's FileProvider authority, the external_files root and the Download
        // folder. The bytes are then read from the real external downloads directory.
        assertEquals("content://com.dorrinix.hkrt.sharebenifit.fileprovider/external_files/Download/" + name,
                install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name).toPath()));
    }

    @Test
    public void alreadyTheNewestVersionIsSaid() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl_version);
        // Without offerUpgrade, the server reports no newer version.
        TestEnv.awaitToast("当前已是最新版本");
    }

    @Test
    public void aboutUsShowsVersionEmailAndOpensTheAgreements() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl2);
        AboutUsActivity about = TestEnv.follow(AboutUsActivity.class);
        assertEquals("版本号：1.0", text(about, R.id.tv));
        assertEquals("电子邮箱：agent@example.com", text(about, R.id.tvEmail));
        assertEquals("Copyright © 示例科技有限公司", text(about, R.id.tv_bottom));
        click(about.getWindow().getDecorView(), R.id.tv1);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("隐私政策"));
        click(about.getWindow().getDecorView(), R.id.tv2);
        assertTrue(html(TestEnv.follow(WebActivity.class)).contains("用户协议"));
    }

    private static String html(WebActivity web) {
        return ((XuZhiBean) web.getIntent().getSerializableExtra("data")).getContent();
    }

    @Test
    public void suggestionIsSentAndKept() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl_feed);
        SuggestActivity suggest = TestEnv.follow(SuggestActivity.class);
        View root = suggest.getWindow().getDecorView();
        type(root, R.id.ed, "希望增加夜间模式");
        // The counter shows the typed length out of 200; the text is eight characters long.
        assertEquals("8/200", text(root, R.id.tv));
        click(root, R.id.tv_submit);
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv1) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("提交成功，感谢您的反馈", text(dialog, R.id.tv1));
        click(dialog, R.id.tv);
        assertTrue(suggest.isFinishing());
        // The server keeps suggestions as an array on the account, and the first entry holds the
        // typed text.
        assertEquals("希望增加夜间模式", TestEnv.account(TestEnv.MOBILE).getAsJsonArray("suggestions").get(0)
                .getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void blankSuggestionIsNotSent() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.rl_feed);
        SuggestActivity suggest = TestEnv.follow(SuggestActivity.class);
        View root = suggest.getWindow().getDecorView();
        type(root, R.id.ed, "   ");
        click(root, R.id.tv_submit);
        // Runs whatever the tap posted; the screen sends nothing for blank text.
        TestEnv.idleUntil(() -> true);
        assertFalse(suggest.isFinishing());
        // A missing suggestions key shows that the blank text never reached the server.
        assertFalse(TestEnv.account(TestEnv.MOBILE).has("suggestions"));
    }

    @Test
    public void myPolicyIsShown() {
        View me = openMe(TestEnv.MOBILE);
        click(me, R.id.tv_police);
        WebActivity web = TestEnv.follow(WebActivity.class);
        XuZhiBean policy = (XuZhiBean) web.getIntent().getSerializableExtra("data");
        // The policy page arrives as a XuZhiBean with its own title and content.
        assertEquals("我的政策", policy.getTitle());
        assertTrue(policy.getContent().contains("交易分润万分之五"));
    }
}
