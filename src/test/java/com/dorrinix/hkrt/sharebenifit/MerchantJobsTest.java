/*
 * Tests the agent's merchant registrations and merchant details through the real screens. Each
 * test logs in with openMain, then reaches MyOrderActivity's status tabs, the search screen, the
 * Flutter wizard or MerInfoActivity's settlement, rate and terminal tabs by clicks and
 * TestEnv.follow. Screens started for a result are finished by the test, and their results are
 * handed to the caller through pick, innermost first. Flutter calls are read back from the
 * MethodChannel log, and the settlement fragment's key is read with ReflectionHelpers.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerSearchActivity;
import com.dorrinix.hkrt.sharebenifit.hai.TerminalDetailActivity;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.google.zxing.client.android.Intents;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.flutter.embedding.android.FlutterActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Merchant registrations and merchant info, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    /**
     * Set by openMain; page() and the tests read fragments from it, so openMain must run first.
     */
    private MainActivity main;
    /** The approved registrations (tab "审核通过"): 早餐店, 水果铺 (QRCODE), 便利店A (POS). */
    private RecyclerView approved;

    @Before
    public void setUp() {
        // Only the server is started here, because each test chooses which mobile logs in.
        TestEnv.startServer();
    }

    private void openMain(String mobile) {
        // Logs in as mobile and keeps the main screen that results.
        main = TestEnv.openMain(mobile);
        // The home data, which tells whether the user is real-name verified, and keeps the default-rate page.
        TestEnv.idleUntil(() -> !"".equals(SPUtils.get(main, "defRateEditUrl", "")));
    }

    private View page(int index) {
        // Indexes follow the fragment manager's list: page 0 is home, and page 3 is the one the
        // tv_tab3 button shows.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Home "tv3": the registrations, once their status tabs are there. */
    private MyOrderActivity openOrders() {
        openMain(TestEnv.MOBILE);
        // Home's tv3 opens the registrations.
        TestEnv.click(page(0), R.id.tv3);
        MyOrderActivity orders = TestEnv.follow(MyOrderActivity.class);
        XTabLayout tabs = orders.findViewById(R.id.xTab);
        // Four status tabs (pending, approved, rejected, to submit), each title ending in its
        // count.
        TestEnv.idleUntil(() -> tabs.getTabCount() == 4);
        return orders;
    }

    /** Selects the status tab and returns the list of its page once it shows count rows. */
    private static RecyclerView tab(MyOrderActivity orders, int index, int count) {
        ((XTabLayout) orders.findViewById(R.id.xTab)).getTabAt(index).select();
        // The fragment is looked up once, right after select(). Only its view and list are waited
        // for, so the page must already exist at this point.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index);
        TestEnv.idleUntil(() -> page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        TestEnv.row(list, count, 0);
        return list;
    }

    private static String tabTitle(MyOrderActivity orders, int index) {
        return ((XTabLayout) orders.findViewById(R.id.xTab)).getTabAt(index).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The arguments of the last call with that method on the Flutter channel, as JSON. */
    private static JSONObject flutterCall(String method) {
        // Log lines read channel name, method, then the JSON arguments. The loop keeps the last
        // line that matches, so an earlier call with the same method is replaced, and null is
        // returned when none matched.
        String prefix = "com.rwzs.mer_submit_new " + method + " ";
        JSONObject args = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MethodChannel")) {
            args = item.msg.startsWith(prefix) ? JSON.parseObject(item.msg.substring(prefix.length())) : args;
        }
        return args;
    }

    private static String token() {
        // The login token the app stored. The Flutter calls must carry the same value.
        return SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
    }

    @Test
    public void newRegistrationOpensTheFlutterWizardWithTheToken() {
        openMain(TestEnv.MOBILE);
        // tv4 on home starts a new registration.
        TestEnv.click(page(0), R.id.tv4);
        FlutterActivity wizard = TestEnv.follow(FlutterActivity.class);
        // FlutterActivity runs on the cached engine named by the cached_engine_id extra.
        assertEquals("flutter_rwzs_engine", wizard.getIntent().getStringExtra("cached_engine_id"));
        assertEquals(token(), flutterCall("toCreateNew").getString("token"));
    }

    @Test
    public void registrationsAreListedByStatusWithTheRejectionReason() {
        MyOrderActivity orders = openOrders();
        // Each tab title carries its count: 15 pending, 3 approved, 2 to submit.
        assertEquals("审核中15", tabTitle(orders, 0));
        assertEquals("审核通过3", tabTitle(orders, 1));
        assertEquals("待提交2", tabTitle(orders, 3));
        // Tab 2 is the rejected registrations, two rows.
        RecyclerView rejected = tab(orders, 2, 2);
        View row = rejected.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("五金店", text(row, R.id.tv));
        assertEquals("2024-05-10 16:40:00", text(row, R.id.tv1));
        assertEquals("失败原因：结算卡与法人不一致", text(row, R.id.tv_2));
        // Only rejected rows offer delete, and the reason is shown under the date.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_del).getVisibility());
        RecyclerView waiting = tab(orders, 0, 15);
        // Pending rows hide the edit button.
        assertEquals(View.GONE, waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).getVisibility());
        // A payment finished elsewhere removes none of them.
        EventBus.getDefault().post(new SizeMessage("9000"));
        // The pending list still holds all 15.
        assertEquals(15, waiting.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsRegistrationsByNameAndLoadsTheNextPage() {
        MyOrderActivity orders = openOrders();
        TestEnv.click(orders.getWindow().getDecorView(), R.id.tv_right_base_activity);
        MerSearchActivity search = TestEnv.follow(MerSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // 20 a page: the last row of the first page asks for the second.
        TestEnv.row(list, 20, 0);
        list.scrollToPosition(19);
        // 22 is the 20 rows of page one plus 2 from the second page.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 22);
        EditText field = search.findViewById(R.id.ed);
        field.setText("水果");
        // The search runs from the keyboard's search action.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = TestEnv.row(list, 1, 0);
        assertEquals("水果铺", text(row, R.id.tv));
        assertEquals("审核通过", text(row, R.id.tv_status));
    }

    @Test
    public void editingARejectedRegistrationHandsItToTheFlutterWizard() {
        RecyclerView rejected = tab(openOrders(), 2, 2);
        // Row 1 of the rejected tab. Its edit passes the type and applyId 4 to the wizard, along
        // with the token.
        TestEnv.tap(rejected, rejected.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit));
        TestEnv.follow(FlutterActivity.class);
        JSONObject args = flutterCall("toEdit");
        assertEquals(token(), args.getString("token"));
        assertEquals("LipaiMICRO", args.getString("type"));
        assertEquals(4, args.getIntValue("applyId"));
    }

    @Test
    public void deletingARegistrationRemovesItFromTheListAndTheCounts() {
        MyOrderActivity orders = openOrders();
        RecyclerView rejected = tab(orders, 2, 2);
        TestEnv.tap(rejected, rejected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        // The app's own confirm dialog: tv_title holds the question and tv1 is the yes button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv1).performClick();
        TestEnv.awaitToast("删除成功");
        // The rejected tab's title is recounted once the list reloads.
        TestEnv.idleUntil(() -> "审核驳回1".equals(tabTitle(orders, 2)));
        // The other rejected shop is what remains.
        assertEquals("鲜花店", text(TestEnv.row(rejected, 1, 0), R.id.tv));
    }

    @Test
    public void deletingARegistrationAlreadyDeletedElsewhereIsRefused() {
        MyOrderActivity orders = openOrders();
        RecyclerView rejected = tab(orders, 2, 2);
        // The title-bar action opens the search screen.
        TestEnv.click(orders.getWindow().getDecorView(), R.id.tv_right_base_activity);
        MerSearchActivity search = TestEnv.follow(MerSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        EditText field = search.findViewById(R.id.ed);
        field.setText("五金");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.row(found, 1, 0);
        TestEnv.tap(found, found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        TestEnv.awaitToast("删除成功");
        // The search list drops the deleted row.
        TestEnv.idleUntil(() -> found.getAdapter().getItemCount() == 0);

        // Back on the status tabs, which still show it.
        TestEnv.tap(rejected, rejected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        // The status tab was never refreshed, so its row is one the server no longer has. Both
        // rows stay.
        TestEnv.awaitToast("该进件不存在");
        assertEquals(2, rejected.getAdapter().getItemCount());
    }

    /** The merchant info screen of the approved registration at row, once its header is filled. */
    private MerInfoActivity openMerchant(int row) {
        // Cached per test, so a second openMerchant reuses the approved list and does not open a
        // new main and orders screen.
        if (approved == null) {
            approved = tab(openOrders(), 1, 3);
        }
        // Row 1 is the QRCODE merchant and row 2 the POS one.
        approved.findViewHolderForAdapterPosition(row).itemView.performClick();
        MerInfoActivity info = TestEnv.follow(MerInfoActivity.class);
        TextView name = info.findViewById(R.id.tv_shop_name);
        // The shop name is the last part of the header to be filled, so waiting for it means the
        // screen has loaded.
        TestEnv.idleUntil(() -> name.getText().length() > 0);
        return info;
    }

    /** Selects the merchant's tab and returns its page once that has started loading. */
    private static View merchantTab(MerInfoActivity info, int index) {
        ((XTabLayout) info.findViewById(R.id.xTab)).getTabAt(index).select();
        Fragment page = info.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index);
        // Only the view is waited for here; each caller waits for its own data.
        TestEnv.idleUntil(() -> page.getView() != null);
        // The settlement page can submit once its RSA key has come.
        TestEnv.idleUntil(() -> index != 0 || ReflectionHelpers.getField(page, "publicKey") != null);
        return page.getView();
    }

    /** Brings up the screen that host started for a result, lets the user choose on it, and hands the result back. */
    private static <T extends Activity> void pick(Activity host, Class<T> type, Consumer<T> choose) {
        // The choice has to finish the picker, which is checked next. After that its code and data
        // go to host as a returning screen's would. Calls nest, so an inner picker answers before
        // the one that started it.
        T picker = TestEnv.follow(type);
        choose.accept(picker);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // receiveResult finds host's request from the Intent the picker was started with.
        shadowOf(host).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    private static void pickRow(Activity picker, int count, int position) {
        TestEnv.row(picker.findViewById(R.id.recyclerView), count, position).performClick();
    }

    /** Bank 中国工商银行, region 北京市 北京市 东城区 and its first branch, through the pickers. */
    private static void pickIcbcDongcheng(MerInfoActivity info, View settle) {
        TestEnv.click(settle, R.id.tv_cBank);
        // The five banks, row 0.
        pick(info, CBankActivity.class, banks -> pickRow(banks, 5, 0));
        TestEnv.click(settle, R.id.tv_bank_area);
        // Province row 0 of 3, city 0 of 1, area 1 of 2. Each level hands back before its parent
        // does.
        pick(info, AreaBankActivity.class, provinces -> {
            pickRow(provinces, 3, 0);
            pick(provinces, AreaBank1Activity.class, cities -> {
                pickRow(cities, 1, 0);
                pick(cities, AreaBank2Activity.class, areas -> pickRow(areas, 2, 1));
            });
        });
        TestEnv.click(settle, R.id.tv_bBank);
        // The branch comes last, because the branch picker needs the region first (see the region
        // check in the next-but-one test).
        pick(info, BBankActivity.class, branches -> pickRow(branches, 2, 0));
    }

    @Test
    public void approvedMerchantShowsItsHeaderAndCopiesItsNumbers() {
        MerInfoActivity info = openMerchant(1);
        assertEquals("水果铺", text(info.getWindow().getDecorView(), R.id.tv_shop_name));
        assertEquals("商户号：SH0000000002", text(info.getWindow().getDecorView(), R.id.tv_id));
        assertEquals("支付宝商户号：2088000000000002", text(info.getWindow().getDecorView(), R.id.tv_ali_merch_no));
        assertEquals("张三", text(info.getWindow().getDecorView(), R.id.tv_shu));
        assertEquals("13900000004", text(info.getWindow().getDecorView(), R.id.tv_phone));
        // Each copy button puts its number on the clipboard and shows a toast. The clip's first
        // item holds the number.
        TestEnv.click(info.getWindow().getDecorView(), R.id.copy_wx_merch_no);
        TestEnv.awaitToast("微信商户号已复制");
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1600000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestEnv.click(info.getWindow().getDecorView(), R.id.copy_ali_merch_no);
        TestEnv.awaitToast("支付宝商户号已复制");
        assertEquals("2088000000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settlementAccountIsChangedFromACardPhotoAndThePickers() throws IOException {
        MerInfoActivity info = openMerchant(1);
        View settle = merchantTab(info, 0);
        // The settlement data fills the fields only after the server answers.
        TestEnv.idleUntil(() -> text(settle, R.id.ed_bank_no).length() > 0);
        assertEquals("6217000000000002222", text(settle, R.id.ed_bank_no));
        assertEquals("北京市 北京市 朝阳区", text(settle, R.id.tv_bank_area));
        assertEquals("林二", text(settle, R.id.tv_real_name));

        // The card photo: recognition answers blank fields, so the user types them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                "android.permission.READ_MEDIA_IMAGES", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // iv opens a dialog of photo sources. Item 1 leads to the image grid.
        TestEnv.click(settle, R.id.iv);
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.widget_list);
        sources.performItemClick(null, 1, 1);
        // The file the grid hands back is written from these Base64 bytes.
        File photo = new File(info.getCacheDir(), "card.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // The grid starts another activity for a result, and that activity's answer carries the
        // file Uri. pick then passes the grid's own result on to info.
        pick(info, ImageGridActivity.class, grid -> shadowOf(grid).receiveResult(
                shadowOf(grid).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo))));
        TestEnv.idleUntil(() -> text(settle, R.id.ed_bank_no).isEmpty());
        // The bank was cleared with the card number.
        assertEquals("", text(settle, R.id.tv_cBank));

        TestEnv.type(settle, R.id.ed_bank_no, "6222080000000004444");
        // Bank, region and branch come from the pickers; the card number and mobile are typed.
        pickIcbcDongcheng(info, settle);
        assertEquals("北京市 北京市 东城区", text(settle, R.id.tv_bank_area));
        TestEnv.type(settle, R.id.ed_bank_mobile, "13900000099");
        TestEnv.click(settle, R.id.tv_submit);
        TestEnv.awaitToast("结算信息修改成功");

        // A fresh merchant screen rereads the account from the server.
        View again = merchantTab(openMerchant(1), 0);
        TestEnv.idleUntil(() -> text(again, R.id.ed_bank_no).equals("6222080000000004444"));
        assertEquals("中国工商银行", text(again, R.id.tv_cBank));
        assertEquals("中国工商银行股份有限公司北京东城支行", text(again, R.id.tv_bBank));
        assertEquals("13900000099", text(again, R.id.ed_bank_mobile));
    }

    @Test
    public void settlementAccountChecksRegionCardAndMobile() {
        MerInfoActivity info = openMerchant(1);
        View settle = merchantTab(info, 0);
        TestEnv.idleUntil(() -> text(settle, R.id.ed_bank_no).length() > 0);
        // Choosing a branch is refused while no region is set on this form.
        TestEnv.click(settle, R.id.tv_bBank);
        TestEnv.awaitToast("请先选择开户行省市");
        // A card of another bank than the one chosen.
        TestEnv.type(settle, R.id.ed_bank_no, "6228480000000000001");
        // The card number does not match the bank chosen, so nothing is sent.
        TestEnv.click(settle, R.id.tv_submit);
        TestEnv.awaitToast("银行卡号与开户银行不符");
        TestEnv.type(settle, R.id.ed_bank_no, "6217000000000005555");
        // Seven digits fail the reserved-mobile check.
        TestEnv.type(settle, R.id.ed_bank_mobile, "1390000");
        TestEnv.click(settle, R.id.tv_submit);
        TestEnv.awaitToast("请输入正确的预留手机号");
    }

    @Test
    public void ratesAreChangedWithinTheAllowedRange() {
        // Row 2 is the POS merchant, whose rate tab shows the other-fee row.
        MerInfoActivity info = openMerchant(2);
        View rates = merchantTab(info, 1);
        TestEnv.idleUntil(() -> text(rates, R.id.ed_fee).length() > 0);
        assertEquals("0.60", text(rates, R.id.ed_fee));
        assertEquals("0.55%", text(rates, R.id.ed_fee1));
        // ed_fee3 cannot be edited.
        assertFalse(rates.findViewById(R.id.ed_fee3).isEnabled());
        assertEquals(View.VISIBLE, rates.findViewById(R.id.rl_other_fee).getVisibility());
        // 0.58 lies within the 0.55 to 0.65 range.
        TestEnv.type(rates, R.id.ed_fee, "0.58");
        TestEnv.click(rates, R.id.tv_submit);
        TestEnv.awaitToast("费率修改成功");

        // Reopening shows the server kept the new rate.
        View again = merchantTab(openMerchant(2), 1);
        TestEnv.idleUntil(() -> text(again, R.id.ed_fee).equals("0.58"));
    }

    @Test
    public void ratesOutsideTheRangeAreRefused() {
        View rates = merchantTab(openMerchant(2), 1);
        TestEnv.idleUntil(() -> text(rates, R.id.ed_fee).length() > 0);
        TestEnv.type(rates, R.id.ed_fee, "0.70");
        TestEnv.click(rates, R.id.tv_submit);
        // 0.70 and 0.50 both fall outside 0.55 to 0.65 and get the same toast.
        TestEnv.awaitToast("贷记卡费率须在0.55%~0.65%之间");
        TestEnv.type(rates, R.id.ed_fee, "0.50");
        TestEnv.click(rates, R.id.tv_submit);
        TestEnv.awaitToast("贷记卡费率须在0.55%~0.65%之间");
        TestEnv.type(rates, R.id.ed_fee, "0.60");
        // 5 is above the 3.00 ceiling for other fees.
        TestEnv.type(rates, R.id.other_fee, "5");
        TestEnv.click(rates, R.id.tv_submit);
        TestEnv.awaitToast("其他费用须在0~3.00元之间");
    }

    @Test
    public void agentWithoutDefaultRatesIsLedToTheirSettingPage() {
        // An agent without default rates, so the rate tab offers to go and set them.
        openMain(TestEnv.UNVERIFIED_MOBILE);
        main.findViewById(R.id.tv_tab3).performClick();
        TestEnv.idleUntil(() -> page(3).isShown());
        // tv_ll2 on page 3 opens the same registrations screen.
        TestEnv.click(page(3), R.id.tv_ll2);
        MyOrderActivity orders = TestEnv.follow(MyOrderActivity.class);
        TestEnv.idleUntil(() -> ((XTabLayout) orders.findViewById(R.id.xTab)).getTabCount() == 4);
        // This agent's approved tab has one row.
        tab(orders, 1, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        MerInfoActivity info = TestEnv.follow(MerInfoActivity.class);
        merchantTab(info, 1);
        // The offer appears after the rate tab has loaded, so the wait is for a latest dialog that
        // is an AlertDialog and is showing.
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未配置下级代理商默认结算成本，是否前往？", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        offer.findViewById(R.id.tv1).performClick();
        PayActivity setting = TestEnv.follow(PayActivity.class);
        // PayActivity receives the setting page's address in the data extra.
        assertTrue(setting.getIntent().getStringExtra("data").endsWith("/files/defRateEdit.html"));
    }

    @Test
    public void merchantTerminalsAreListedAndTypedOrScannedOnesBound() {
        MerInfoActivity info = openMerchant(2);
        View devices = merchantTab(info, 2);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        // The POS merchant has one terminal to begin with.
        assertEquals("SN码：SN10000001", text(TestEnv.row(list, 1, 0), R.id.tv));

        TestEnv.click(devices, R.id.tv_add);
        // The SN is typed into the bind dialog's field and then confirmed.
        TestEnv.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ed, "SN10000002");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.awaitToast("绑定成功");
        // The bound terminal is added as row 1.
        assertEquals("SN码：SN10000002", text(TestEnv.row(list, 2, 1), R.id.tv));

        // The scanner's answer: a code that carries the SN as its serialno parameter.
        TestEnv.click(devices, R.id.tv_add);
        AlertDialog bind = (AlertDialog) ShadowDialog.getLatestDialog();
        // iv starts the scanner for a result. Its Intents.Scan.RESULT text is a link, and the
        // dialog takes the serialno value from it.
        bind.findViewById(R.id.iv).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "https://scan.example/t?serialno=SN10000003"));
        TestEnv.idleUntil(() -> "SN10000003".equals(text(bind.getWindow().getDecorView(), R.id.ed)));
        bind.findViewById(R.id.tv_confirm).performClick();
        TestEnv.awaitToast("绑定成功");
        // The scanned terminal follows as row 2.
        assertEquals("SN码：SN10000003", text(TestEnv.row(list, 3, 2), R.id.tv));
    }

    @Test
    public void bindingNeedsAnSnOfTheAgentThatNoMerchantHas() {
        View devices = merchantTab(openMerchant(2), 2);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        TestEnv.row(list, 1, 0);
        TestEnv.click(devices, R.id.tv_add);
        AlertDialog bind = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty SN gets a toast, and the dialog stays open.
        bind.findViewById(R.id.tv_confirm).performClick();
        TestEnv.awaitToast("请输入SN号");
        assertTrue(bind.isShowing());
        // Held by a sub-organisation now.
        TestEnv.type(bind.getWindow().getDecorView(), R.id.ed, "SN20000003");
        bind.findViewById(R.id.tv_confirm).performClick();
        TestEnv.awaitToast("该设备不属于您，无法绑定");
        TestEnv.click(devices, R.id.tv_add);
        // Bound to 水果铺.
        TestEnv.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ed, "SN20000001");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.awaitToast("该设备已绑定商户");
        // Neither refused SN was added.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void merchantTerminalDetailShowsItsDeviceAndTrades() {
        View devices = merchantTab(openMerchant(1), 2);
        // text_details on the QRCODE merchant's one terminal opens its detail.
        TestEnv.row(devices.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.text_details).performClick();
        TerminalDetailActivity detail = TestEnv.follow(TerminalDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        TestEnv.idleUntil(() -> text(root, R.id.tv_sn).length() > 0);
        assertEquals("SN20000001", text(root, R.id.tv_sn));
        assertEquals("水果铺", text(root, R.id.tv1));
        assertEquals("T0000002", text(root, R.id.tv_terminal_no));
        assertEquals("已激活", text(root, R.id.tv_status));
        // The terminal's own record, as the terminal search and detail show it: model, activation, deposit.
        assertEquals("N910", text(root, R.id.tv_model));
        // The activation date is computed here too, forty days before today, so the check holds on
        // any day.
        assertEquals(LocalDate.now().minusDays(40).toString(), text(root, R.id.tv_active_time));
        assertEquals("￥299.00", text(root, R.id.tv_pay));
        assertEquals("1", text(root, R.id.tv_trading_amount));
        assertEquals("￥320.00", text(root, R.id.tv_total));
        // The row for a reach time is hidden for this terminal.
        assertEquals(View.GONE, root.findViewById(R.id.rl_reach_time).getVisibility());
    }

    @Test
    public void failedTerminalShowsItsReasonAndSwitchesTheSettlementCard() {
        MerInfoActivity info = openMerchant(1);
        View devices = merchantTab(info, 2);
        // The row the first commit keeps hidden: its own click, as a tap on it would.
        View reason = TestEnv.row(devices.findViewById(R.id.recyclerView), 1, 0).findViewById(R.id.line_err);
        assertEquals(View.GONE, reason.getVisibility());
        // performClick runs the listener even though the row is gone.
        reason.performClick();
        // The first dialog gives the failure reason; yes leads on to picking a new card.
        android.app.Dialog dialog = TestEnv.shownDialogWith(R.id.message);
        assertEquals("银联商户报备失败：结算卡状态异常，请更换结算卡", text(dialog.getWindow().getDecorView(), R.id.message));
        dialog.findViewById(R.id.yes).performClick();
        android.app.Dialog cards = TestEnv.shownDialogWith(R.id.recy_view);
        cards.findViewById(R.id.yes).performClick();
        // Confirming before a card is chosen is refused.
        TestEnv.awaitToast("请选择结算卡");
        // Row 1 of the two cards.
        TestEnv.row(cards.findViewById(R.id.recy_view), 2, 1).performClick();
        cards.findViewById(R.id.yes).performClick();
        TestEnv.awaitToast("结算卡已提交，请等待审核");

        View settle = merchantTab(openMerchant(1), 0);
        // The chosen card now shows as the settlement card on the settlement tab.
        TestEnv.idleUntil(() -> text(settle, R.id.ed_bank_no).equals("6222080000000004444"));
        assertEquals("中国工商银行", text(settle, R.id.tv_cBank));
    }
}
