/*
 * Drives withdrawal, its records and detail, the wallet page and bank card binding and unbinding
 * under Robolectric, with the StubServer reset for each test in setUp. Most tests open
 * MainActivity for a seed account, reach a screen by clicks and TestEnv.follow, check its text,
 * and then read back what the server holds with blocking calls through the app's DataHelper.
 * Password dialogs get their digits as key events to PassWordLayout. Results of picker screens
 * started for a result are handed back by returnResult, because Robolectric does not deliver them
 * itself. page and openMe read the field main, so openMain must have run before them.
 */
package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.activity.ChangBankActivity;
import com.dorrinix.hkrt.sharebenifit.activity.CommonWebActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyBankCardActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyInfoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayPsdActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianRecordActivity;
import com.dorrinix.hkrt.sharebenifit.activity.WebActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.CardListBean;
import com.dorrinix.hkrt.sharebenifit.bean.CardListReq;
import com.dorrinix.hkrt.sharebenifit.bean.XuZhiBean;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.http.DataHelper;
import com.dorrinix.hkrt.sharebenifit.req.DeleteBankReq;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.utils.RSAUtils;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Withdrawal, its records and detail, the wallet, and the bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {
    /**
     * Typed as the bank-reserved phone; the server sends its SMS code, which TestEnv.smsCode reads
     * back.
     */
    private static final String RESERVED_MOBILE = "13912345678";
    /**
     * Kept for its baseUrl, which the web screens' addresses are checked against.
     */
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestEnv.startServer();
    }

    /**
     * Sets main, which page and openMe need.
     */
    private void openMain(String mobile) {
        main = TestEnv.openMain(mobile);
    }

    private View page(int index) {
        // Fragment index as the fragment manager lists it; 0 is home and 3 is the Me tab.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The Me tab, once its profile has loaded. */
    private View openMe() {
        main.findViewById(R.id.tv_tab3).performClick();
        // The Me page counts as loaded once its ID line starts with "ID:".
        TestEnv.idleUntil(() -> page(3).isShown() && text(page(3), R.id.tv_id_code).startsWith("ID:"));
        return page(3);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog that shows a view with that id (the loading dialog comes and goes too), and returns the view. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T inDialog(int id) {
        // Scans every shown dialog and keeps the last match, so a loading dialog without the id
        // does not count.
        View[] view = new View[1];
        TestEnv.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.getWindow().getDecorView().findViewById(id);
                // A dialog that has been closed keeps its views, so isShowing is checked as well.
                view[0] = dialog.isShowing() && found != null ? found : view[0];
            }
            return view[0] != null;
        });
        return (T) view[0];
    }

    /** Types the digits into the password boxes of the password dialog that shows. */
    private static PassWordLayout typePassword(String digits) {
        PassWordLayout boxes = inDialog(R.id.passLayout);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its key code: '7' gives KEYCODE_0 plus 7, which is KEYCODE_7; any
            // other character gives an unrelated code.
            int code = KeyEvent.KEYCODE_0 + c - '0';
            boxes.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        return boxes;
    }

    /** Waits for the list to hold count rows, shows the row at position and returns it. */
    private static View rowAt(RecyclerView list, int count, int position) {
        // Unlike TestEnv.row, this scrolls first, so rows past those on screen get a view holder.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        TestEnv.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result of a picker that has finished back to the screen that started it. */
    private static void returnResult(Activity caller, Activity picker) {
        // The picker has to finish before its result code and data are final.
        TestEnv.idleUntil(picker::isFinishing);
        ShadowActivity shadow = shadowOf(picker);
        // The picker's own intent is passed so the result matches the request the caller made.
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** The page the server stand-in serves at the address. */
    private static String fetch(String address) throws IOException {
        // Opens the address with a plain URL stream, outside the app, and decodes the body as
        // UTF-8.
        try (InputStream in = new URL(address).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    private static DataHelper data() {
        return MyApplication.getAppComponent().getDataHelper();
    }

    private static String withdrawable() {
        // Blocks on the first answer; the amount comes as text, such as "112.70".
        return data().myTixian(new InfoReq()).blockingFirst().getBody().getAmount();
    }

    private static List<CardListBean> cards() {
        CardListReq req = new CardListReq();
        req.setPage(1);
        // One page of 100 takes in all of the seed's 21 cards.
        req.setPageSize(100);
        return data().cardList(req).blockingFirst().getBody();
    }

    private TixianActivity openWithdrawal() {
        openMain(TestEnv.MOBILE);
        // tv7 on the home page leads to the withdrawal screen.
        click(page(0), R.id.tv7);
        return awaitWithdrawal("112.70元");
    }

    private static TixianActivity awaitWithdrawal(String balance) {
        TixianActivity tixian = TestEnv.follow(TixianActivity.class);
        // The balance label is filled only after the answer, so it marks a loaded screen.
        TestEnv.idleUntil(() -> text(screen(tixian), R.id.tv_yu).equals(balance));
        return tixian;
    }

    /** Enters the amount, taps withdraw and types the payment password. */
    private static PassWordLayout withdraw(View screen, String amount, String password) {
        type(screen, R.id.ed, amount);
        click(screen, R.id.tv_tixian);
        return typePassword(password);
    }

    @Test
    public void withdrawalWithThePaymentPasswordShowsItsDetail() {
        View screen = screen(openWithdrawal());
        assertEquals("提现至：中国工商银行", text(screen, R.id.tv));
        type(screen, R.id.ed, "20");
        // The fee is 0.6% plus 2.00: 20 × 0.6% = 0.12, and 0.12 + 2.00 = 2.12.
        assertEquals("手续费：2.12元", text(screen, R.id.tv_draw));
        click(screen, R.id.tv_tixian);
        // The password dialog shows the amount as typed, with no decimals.
        assertEquals("￥20", ((TextView) inDialog(R.id.tv_amount)).getText().toString());
        typePassword("112233");
        TestEnv.awaitToast("提现申请已提交");

        View shown = screen(TestEnv.follow(TixianDetailActivity.class));
        assertEquals("￥20.00", text(shown, R.id.tv));
        assertEquals("中国工商银行 尾号0000", text(shown, R.id.tv1));
        assertEquals("￥2.12", text(shown, R.id.tv2));
        // 112.70 minus 20 gives 92.70, so the fee does not come off the balance as well.
        assertEquals("92.70", withdrawable());
    }

    @Test
    public void withdrawalAmountsTheScreenRefuses() {
        View screen = screen(openWithdrawal());
        click(screen, R.id.tv_tixian);
        TestEnv.awaitToast("请输入提现金额");
        // A lone point, and below it more than two decimals, both fail the amount format check.
        type(screen, R.id.ed, ".");
        click(screen, R.id.tv_tixian);
        TestEnv.awaitToast("金额格式不对");
        type(screen, R.id.ed, "5.123");
        click(screen, R.id.tv_tixian);
        TestEnv.awaitToast("金额格式不对");
        type(screen, R.id.ed, "0.00");
        click(screen, R.id.tv_tixian);
        TestEnv.awaitToast("提现金额不能为0");
        type(screen, R.id.ed, "200");
        // Typing alone brings up this toast, before any click on tv_tixian.
        TestEnv.awaitToast("提现金额大于余额");
        // tv_all fills in the whole balance.
        click(screen, R.id.tv_all);
        assertEquals("112.70", text(screen, R.id.ed));
        // None of the refused amounts reached the server.
        assertEquals("112.70", withdrawable());
    }

    @Test
    public void withdrawalsTheServerRefuses() throws IOException {
        TixianActivity tixian = openWithdrawal();
        View screen = screen(tixian);
        PassWordLayout boxes = withdraw(screen, "20", "654321");
        TestEnv.awaitToast("支付密码错误");
        // After a wrong password the boxes are cleared for a new try.
        TestEnv.idleUntil(() -> boxes.getPassString().isEmpty());
        click(boxes.getRootView(), R.id.iv_close);

        // For 2 the fee is 0.012 rounded to 0.01, plus 2.00, which is 2.01 and thus more than the
        // amount.
        click(withdraw(screen, "2", "112233").getRootView(), R.id.iv_close);
        TestEnv.awaitToast("提现金额需大于手续费2.01元");

        // Over the single-withdrawal limit the server sends the address of a page about it.
        withdraw(screen, "101", "112233");
        WebView web = TestEnv.follow(CommonWebActivity.class).findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/files/withdraw-limit.html", shadowOf(web).getLastLoadedUrl());
        // The page is fetched from the server directly to check its text.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("单笔提现限额100.00元"));
        assertEquals("112.70", withdrawable());
    }

    @Test
    public void withdrawalWithoutABankCardIsRefused() throws Exception {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // The payment password is sent RSA-encrypted with the server's public key, then
        // Base64-encoded without line breaks.
        String key = data().getRsa(new InfoReq()).blockingFirst().getBody().getPublicKey();
        // Every card is unbound through the data layer before the screen opens.
        for (CardListBean card : cards()) {
            DeleteBankReq req = new DeleteBankReq();
            req.setId(card.getId());
            req.setPayPwd(Base64.encodeToString(RSAUtils.encryptDataPublic("112233".getBytes(),
                    RSAUtils.loadPublicKey(key)), Base64.NO_WRAP));
            data().deleteBank(req).blockingFirst();
        }
        View screen = screen(openWithdrawal());
        // With no card, tv_bang shows and tv_chang is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_bang).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_chang).getVisibility());
        withdraw(screen, "20", "112233");
        TestEnv.awaitToast("请选择到账银行卡");
    }

    @Test
    public void anotherCardIsChosenForTheWithdrawal() {
        openMain(TestEnv.MOBILE);
        // Reaches the same screen from the Me tab's tv_tixian.
        click(openMe(), R.id.tv_tixian);
        View screen = screen(awaitWithdrawal("112.70元"));
        click(screen, R.id.tv_chang);
        ListView list = inDialog(R.id.widget_list);
        // 21 cards and the entry that adds one.
        assertEquals(22, list.getAdapter().getCount());
        // The last entry opens the binding screen and leaves the picker open.
        list.performItemClick(null, 21, 21);
        // The binding screen opens while the picker stays open, so a card can still be picked from
        // it.
        TestEnv.follow(ChangBankActivity.class);
        // Entry 1 is the second card, with last digits 7919.
        list.performItemClick(null, 1, 1);
        assertEquals("提现至：中国建设银行", text(screen, R.id.tv));
        assertEquals("**** **** **** 7919", text(screen, R.id.tv1));
        withdraw(screen, "10", "112233");
        TestEnv.awaitToast("提现申请已提交");
        assertEquals("中国建设银行 尾号7919", text(screen(TestEnv.follow(TixianDetailActivity.class)), R.id.tv1));
    }


    @Test
    public void withdrawalRulesOpenFromTheWithdrawalScreen() {
        click(screen(openWithdrawal()), R.id.tv_need);
        // WebActivity gets the rules as a serialised XuZhiBean in the "data" extra, not as an
        // address.
        XuZhiBean rules = (XuZhiBean) TestEnv.follow(WebActivity.class).getIntent().getSerializableExtra("data");
        assertEquals("提现须知", rules.getTitle());
        // The fee rule checked here is the same one that gives the 2.12 above.
        assertTrue(rules.getContent(), rules.getContent().contains("提现金额×0.6%，另加收每笔2.00元"));
        assertTrue(rules.getContent().contains("单笔提现限额100.00元"));
    }

    private static void pickMonth(TixianRecordActivity records, int year, int month) {
        // The month picker opens inside the activity's content view, not as a dialog.
        click(screen(records), R.id.tv_date);
        NumberPicker[] wheels = new NumberPicker[2];
        // The first two visible wheels found are taken as year and month, in that order.
        collectWheels((ViewGroup) records.findViewById(android.R.id.content), wheels, new int[1]);
        wheels[0].setValue(year);
        wheels[1].setValue(month);
        // Clicks the last view whose text contains the confirm label.
        clickText((ViewGroup) records.findViewById(android.R.id.content), "确定");
    }

    @Test
    public void recordsOfAChosenMonthPageAndOpenTheirDetail() {
        openMain(TestEnv.MOBILE);
        click(openMe(), R.id.tv_ll4);
        TixianRecordActivity records = TestEnv.follow(TixianRecordActivity.class);
        View screen = screen(records);
        // The default month has no withdrawals, so the total is 0.00.
        TestEnv.idleUntil(() -> text(screen, R.id.tv1).equals("提现总额：￥0.00元"));

        // A month picked while the server can't be reached fails, and the next pick is sent.
        TestEnv.serverDown();
        // This pick fails with the connection error while the server is down.
        pickMonth(records, 2024, 1);
        TestEnv.awaitToast("连接异常");
        // The restart brings fresh seed data and a new login, after letting the failed request
        // end.
        TestEnv.serverUp(TestEnv.MOBILE);
        // The second pick of the same month has to be sent again.
        pickMonth(records, 2024, 1);
        assertEquals("2024-01", text(screen, R.id.tv_date));
        TestEnv.idleUntil(() -> text(screen, R.id.tv1).equals("提现总额：￥84.00元"));
        assertEquals("2024年01月", text(screen, R.id.tv));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Showing the last row of the first page loads the next one.
        rowAt(list, 20, 19);
        // One more row gives 21; it is the oldest, at the start of the month.
        View last = rowAt(list, 21, 20);
        assertEquals("2024-01-01 09:10", text(last, R.id.tv2));

        // Scrolls back, since row 0 may no longer be laid out.
        View first = rowAt(list, 21, 0);
        assertEquals("提现至中国工商银行", text(first, R.id.tv));
        assertEquals("提现成功", text(first, R.id.tv1));
        first.performClick();
        View detail = screen(TestEnv.follow(TixianDetailActivity.class));
        // The detail loads by the record's id and shows its order number and service phone.
        assertEquals("TX202401210022", text(detail, R.id.tv4));
        assertEquals("400-000-0000", text(detail, R.id.tv5));
        assertEquals("￥4.00", text(detail, R.id.tv));
    }

    private static void collectWheels(ViewGroup root, NumberPicker[] wheels, int[] found) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Only visible wheels count, and no more are taken than the array holds.
            if (child instanceof NumberPicker && child.getVisibility() == View.VISIBLE && found[0] < wheels.length) {
                wheels[found[0]++] = (NumberPicker) child;
            } else if (child instanceof ViewGroup && !(child instanceof NumberPicker)) {
                collectWheels((ViewGroup) child, wheels, found);
            }
        }
    }

    private static void clickText(ViewGroup root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The last match is clicked; with no match, get throws IndexOutOfBoundsException.
        found.get(found.size() - 1).performClick();
    }

    @Test
    public void failedWithdrawalIsLoadedByItsId() {
        // Only the token is stored; the detail screen is built directly from an intent.
        TestEnv.storeLogin(TestEnv.MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TixianDetailActivity.class)
                .putExtra("type", 2).putExtra("id", 23);
        View shown = screen(Robolectric.buildActivity(TixianDetailActivity.class, intent).setup().get());
        TestEnv.idleUntil(() -> text(shown, R.id.tv_tip3).equals("提现失败"));
        assertEquals("失败原因：银行卡状态异常，款项已退回余额", text(shown, R.id.tv6));
        assertEquals("￥30.00", text(shown, R.id.tv));
        assertEquals("2024-05-10 14:05申请", text(shown, R.id.tv_tip));
        assertEquals("预计2024-05-14工作日前到账", text(shown, R.id.tv_tip1));
        // The finish button is hidden for a failed withdrawal.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_finish).getVisibility());
    }

    @Test
    public void walletOpensTheServersPage() throws IOException {
        openMain(TestEnv.MOBILE);
        click(openMe(), R.id.tv_balance);
        WebView web = TestEnv.follow(PayActivity.class).findViewById(R.id.webView);
        // The wallet loads a page from the server's base address.
        assertEquals(server.baseUrl() + "/files/wallet.html", shadowOf(web).getLastLoadedUrl());
        // The page asks the profile's canWithdrawBalance with the token of the JS bridge, and its button calls tixian().
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("android.tixian()"));
    }

    @Test
    public void realNameAndPaymentPasswordGateTheseScreens() {
        // The second seed account is not real-name verified.
        openMain(TestEnv.UNVERIFIED_MOBILE);
        click(page(0), R.id.tv7);
        // Each gated entry opens the real-name dialog, which is read and then closed.
        assertEquals("请先完成实名认证", realNameOffer());
        View me = openMe();
        click(me, R.id.tv_tixian);
        // The Me tab's withdrawal entry checks the payment password instead, with a toast.
        TestEnv.awaitToast("请先去设置提现密码");
        click(me, R.id.rl_card);
        assertEquals("请先完成实名认证", realNameOffer());
        click(me, R.id.tv_balance);
        assertEquals("请先完成实名认证", realNameOffer());
    }

    private static String realNameOffer() {
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) offer.findViewById(android.R.id.message)).getText().toString();
        // Closed so that each later gate check reads the dialog it opened.
        offer.dismiss();
        return message;
    }

    @Test
    public void withdrawalWithoutPaymentPasswordLeadsToSettingIt() {
        // The wallet page's JS bridge tixian() opens the withdrawal screen without a gate.
        TestEnv.storeLogin(TestEnv.UNVERIFIED_MOBILE);
        // Built directly, since this screen runs no gate of its own.
        View screen = screen(Robolectric.buildActivity(TixianActivity.class).setup().get());
        TestEnv.idleUntil(() -> text(screen, R.id.tv_yu).equals("15.55元"));
        click(screen, R.id.tv_tixian);
        // Waits for the dialog's title, then uses the dialog's root to reach its buttons.
        View offer = inDialog(R.id.tv_title).getRootView();
        assertEquals("您还未设置支付密码，是否前往？", text(offer, R.id.tv_title));
        // tv1 takes the offer and opens the screen that sets the payment password.
        click(offer, R.id.tv1);
        TestEnv.follow(PayPsdActivity.class);
    }

    @Test
    public void myBankCardsArePagedFromMyInfo() {
        openMain(TestEnv.MOBILE);
        click(openMe(), R.id.tv_ll);
        click(screen(TestEnv.follow(MyInfoActivity.class)), R.id.rl_cardList);
        RecyclerView list = TestEnv.follow(MyBankCardActivity.class).findViewById(R.id.recyclerView);
        // Showing the last row of the first page loads the next one.
        rowAt(list, 20, 19);
        View last = rowAt(list, 21, 20);
        assertEquals("中国工商银行", text(last, R.id.tv));
        assertEquals("**** **** **** 8380", text(last, R.id.tv1));
    }

    @Test
    public void unbindingACardTakesThePaymentPassword() {
        openMain(TestEnv.MOBILE);
        click(openMe(), R.id.rl_card);
        RecyclerView list = TestEnv.follow(MyBankCardActivity.class).findViewById(R.id.recyclerView);
        // tv2 is tapped with touch events, because the row's child views react to touches.
        TestEnv.tap(list, TestEnv.row(list, 20, 0).findViewById(R.id.tv2));
        PassWordLayout boxes = typePassword("654321");
        TestEnv.awaitToast("支付密码错误");
        // A wrong password clears the boxes, and the same dialog takes the second try.
        TestEnv.idleUntil(() -> boxes.getPassString().isEmpty());
        typePassword("112233");
        TestEnv.awaitToast("解绑成功");
        // The first card is removed, so the card ending 7919 moves to the top.
        TestEnv.idleUntil(() -> text(TestEnv.row(list, 20, 0), R.id.tv1).equals("**** **** **** 7919"));
        // 21 seed cards minus one gives 20.
        assertEquals(20, cards().size());
    }

    /** From my bank cards to the first page of the binding screen, past the gates. */
    private ChangBankActivity openBinding() {
        openMain(TestEnv.MOBILE);
        click(openMe(), R.id.rl_card);
        MyBankCardActivity cards = TestEnv.follow(MyBankCardActivity.class);
        // Waits for the card list to load before adding a card.
        TestEnv.row(cards.findViewById(R.id.recyclerView), 20, 0);
        click(screen(cards), R.id.tv_add_card);
        return TestEnv.follow(ChangBankActivity.class);
    }

    /** Chooses the bank, its region and branch with the pickers, and asks for the SMS code. */
    private static void fillBankAndPhone(ChangBankActivity bind, String bank, String province, String city,
                                         String area, String branch) {
        View screen = screen(bind);
        click(screen, R.id.tv_cBank);
        CBankActivity banks = TestEnv.follow(CBankActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.recyclerView);
        // Waits for the five banks before searching them by name.
        TestEnv.row(bankList, 5, 0);
        rowWithText(bankList, bank).performClick();
        returnResult(bind, banks);

        click(screen, R.id.tv_bank_area);
        AreaBankActivity provinces = TestEnv.follow(AreaBankActivity.class);
        rowWithText(provinces.findViewById(R.id.recyclerView), province).performClick();
        AreaBank1Activity cities = TestEnv.follow(AreaBank1Activity.class);
        rowWithText(cities.findViewById(R.id.recyclerView), city).performClick();
        AreaBank2Activity areas = TestEnv.follow(AreaBank2Activity.class);
        rowWithText(areas.findViewById(R.id.recyclerView), area).performClick();
        // Results travel back innermost first: each area picker hands its result to the one that
        // started it, then that one to the binding screen.
        returnResult(cities, areas);
        returnResult(provinces, cities);
        returnResult(bind, provinces);
        // The three parts of the region are joined with single spaces.
        assertEquals(province + " " + city + " " + area, text(screen, R.id.tv_bank_area));

        click(screen, R.id.tv_bBank);
        BBankActivity branches = TestEnv.follow(BBankActivity.class);
        rowWithText(branches.findViewById(R.id.recyclerView), branch).performClick();
        returnResult(bind, branches);
        assertEquals(branch, text(screen, R.id.tv_bBank));

        type(screen, R.id.ed_phone, RESERVED_MOBILE);
        click(screen, R.id.count);
        // Asking for the SMS code first opens an image captcha dialog; its code is read from the
        // server.
        View captcha = inDialog(R.id.ed_tu).getRootView();
        type(captcha, R.id.ed_tu, TestEnv.captchaCode());
        click(captcha, R.id.tv_next_dialog);
        // The toast names the number the code was sent to.
        TestEnv.awaitToast("验证码已发送至" + RESERVED_MOBILE);
    }

    /** Waits for a list row showing the text (in its view tv), and returns it. */
    private static View rowWithText(RecyclerView list, String label) {
        View[] found = new View[1];
        TestEnv.idleUntil(() -> {
            // Only rows that are laid out are searched, and the last match wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.tv);
                if (tv != null && label.equals(tv.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void enterCardNumber(ChangBankActivity bind, String number) {
        View screen = screen(bind);
        type(screen, R.id.ed, number);
        // tv_next sends the number for the bank lookup.
        click(screen, R.id.tv_next);
    }

    @Test
    public void cardIsBoundWithThePickersAndTheSmsCode() {
        ChangBankActivity bind = openBinding();
        View screen = screen(bind);
        enterCardNumber(bind, "6228480000000000123");
        // The lookup names the bank and card type from the card number.
        TestEnv.idleUntil(() -> text(screen, R.id.tv_bank_name).equals("中国农业银行"));
        assertEquals("借记卡", text(screen, R.id.tv_bank_type));
        fillBankAndPhone(bind, "中国农业银行", "广东省", "深圳市", "南山区", "中国农业银行股份有限公司深圳南山支行");
        type(screen, R.id.ed_code, TestEnv.smsCode(RESERVED_MOBILE));
        click(screen, R.id.tv_chang);
        TestEnv.awaitToast("银行卡绑定成功");
        assertTrue(bind.isFinishing());
        // The new card is listed first, masked down to its last four digits.
        assertEquals("**** **** **** 0123", cards().get(0).getBankCardNo());
        assertEquals("中国农业银行", cards().get(0).getBankName());
    }

    @Test
    public void bindingRefusesWrongInput() {
        ChangBankActivity bind = openBinding();
        View screen = screen(bind);
        // With the field empty, nothing is sent.
        click(screen, R.id.tv_next);
        TestEnv.awaitToast("请输入银行卡号");
        enterCardNumber(bind, "6222021");
        TestEnv.awaitToast("银行卡号格式不正确");
        enterCardNumber(bind, "9999000011112222");
        // A number with a valid format whose bank is not supported is refused.
        TestEnv.awaitToast("暂不支持该银行的卡");

        // A card already bound, with the SMS code first mistyped.
        enterCardNumber(bind, "6222021100000000000");
        TestEnv.idleUntil(() -> text(screen, R.id.tv_bank_name).equals("中国工商银行"));
        click(screen, R.id.tv_bBank);
        // The branch list needs the province and city first.
        TestEnv.awaitToast("请先选择开户行省市");
        click(screen, R.id.count);
        TestEnv.awaitToast("请输入银行预留手机号码");
        type(screen, R.id.ed_phone, "139123");
        click(screen, R.id.count);
        TestEnv.awaitToast("手机号格式不正确");
        fillBankAndPhone(bind, "中国工商银行", "北京市", "北京市", "东城区", "中国工商银行股份有限公司北京东城支行");
        click(screen, R.id.tv_chang);
        TestEnv.awaitToast("请输入验证码");
        String code = TestEnv.smsCode(RESERVED_MOBILE);
        // Types a code that is sure to be wrong: 111111 if the real code is 000000, otherwise
        // 000000.
        type(screen, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_chang);
        TestEnv.awaitToast("短信验证码错误");
        type(screen, R.id.ed_code, code);
        click(screen, R.id.tv_chang);
        // A correct code for a card already bound is refused by the server.
        TestEnv.awaitToast("该银行卡已绑定");
        // The count stays at 21, so nothing was bound.
        assertEquals(21, cards().size());
    }
}
