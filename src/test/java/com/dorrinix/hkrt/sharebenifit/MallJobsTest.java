/*
 * Drives the points-mall screens with Robolectric. Each test builds an activity straight from an
 * Intent, waits through TestEnv for its lists, dialogs and toasts, and checks what the screens
 * show and what the server answers. setUp logs in before every test, so each screen starts as a
 * signed-in user. Small helpers find an order tab's list, read a TextView, and press the topmost
 * showing alert. Screens opened for a result are chained by hand: each picker's result code and
 * Intent are passed to its caller's shadow with receiveResult, deepest picker first.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.activity.AddAdressActivity;
import com.dorrinix.hkrt.sharebenifit.activity.AdressListActivity;
import com.dorrinix.hkrt.sharebenifit.activity.City1Activity;
import com.dorrinix.hkrt.sharebenifit.activity.City2Activity;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.activity.H5PayDemoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.IntegralActivity;
import com.dorrinix.hkrt.sharebenifit.activity.IntegralBillActivity;
import com.dorrinix.hkrt.sharebenifit.activity.OldOrderActivity;
import com.dorrinix.hkrt.sharebenifit.activity.OrderDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.StartActivity;
import com.dorrinix.hkrt.sharebenifit.bean.AddressListBean;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.WheelView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old points mall: screens that nothing in the app starts, each run from its Intent
 * after the app has started with a stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Order matters here: the server must run and the login must be stored before StartActivity is
     * set up, because StartActivity is then followed on to MainActivity.
     */
    @Before
    public void setUp() {
        TestEnv.startServer();
        TestEnv.storeLogin(TestEnv.MOBILE);
        Robolectric.buildActivity(StartActivity.class).setup();
        TestEnv.follow(MainActivity.class);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's Intent in place, so extras put on it beforehand (orderNo,
        // type) reach the activity's getIntent(). setup() runs create, start and resume before the
        // live activity is returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The list of the order tab at that index, once it shows count rows. */
    private static RecyclerView tab(OldOrderActivity orders, int index, int count) {
        ViewPager pager = orders.findViewById(R.id.vp);
        // The wait comes first because ViewPager.setCurrentItem does nothing while no adapter is
        // attached.
        TestEnv.idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // A one-slot array lets the lambda keep the fragment it found, since a lambda may only
        // capture effectively final locals.
        Fragment[] page = new Fragment[1];
        // This is the tag FragmentPagerAdapter gives each page: "android:switcher:" + pager id +
        // ":" + position. The fragment can exist before its view does, so both are waited for.
        TestEnv.idleUntil(() -> (page[0] = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + index)) != null && page[0].getView() != null);
        RecyclerView list = page[0].getView().findViewById(R.id.recyclerView);
        // The test uses this call only to wait until the list holds count rows.
        TestEnv.row(list, count, 0);
        return list;
    }

    private static String text(View root, int id) {
        // A wrong id makes this throw, which stops the test at that step.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The alert dialog on top (a loading dialog may have shown after it). */
    private static AlertDialog alert() {
        // Walks the recorded dialogs from newest to oldest and returns the first AlertDialog that
        // is still showing. A loading dialog shown later, or an older alert already dismissed, is
        // passed over.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
    }

    private static void confirm() {
        // Acts on whatever alert is on top at call time, so it has to come after the tap that
        // raised the question.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ordersAreListedByStatusAndPaged() {
        OldOrderActivity orders = start(OldOrderActivity.class, new Intent());
        // Tab 0 holds every order, and its first page has 20 rows.
        RecyclerView all = tab(orders, 0, 20);
        // Scrolling to the last row asks for the next page.
        all.scrollToPosition(19);
        // 26 is the 20 rows of the first page plus 6 more from the second.
        TestEnv.idleUntil(() -> all.getAdapter().getItemCount() == 26);

        // Tab 1 is the unpaid orders, newest number first: row 0 is O202401002 and row 1 is
        // O202401001.
        RecyclerView unpaid = tab(orders, 1, 2);
        View row = TestEnv.row(unpaid, 2, 0);
        assertEquals("订单编号：O202401002", text(row, R.id.tv_order_no));
        assertEquals("待付款", text(row, R.id.tv_state));
        assertEquals("去支付", text(row, R.id.tv_com));
        // The row's own amount (its goods list has views of the same id).
        assertEquals("￥59.90", ((TextView) ((BaseViewHolder) unpaid.getChildViewHolder(row)).getView(R.id.tv)).getText().toString());
    }

    @Test
    public void unpaidOrderGoesToTheAlipayCashierFromTheListAndTheDetail() {
        OldOrderActivity orders = start(OldOrderActivity.class, new Intent());
        RecyclerView unpaid = tab(orders, 1, 2);
        // Row 1 is O202401001, and tv_com is its pay button.
        TestEnv.tap(unpaid, TestEnv.row(unpaid, 2, 1).findViewById(R.id.tv_com));
        H5PayDemoActivity cashier = TestEnv.follow(H5PayDemoActivity.class);
        assertEquals("O202401001", cashier.getIntent().getStringExtra("orderNo"));
        WebView web = cashier.findViewById(R.id.web);
        // The cashier loads its form with loadDataWithBaseURL, and the shadow keeps that last
        // call's markup as data.
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // 198.00 is this order's total, not the 59.90 of the other unpaid order.
        assertTrue(form, form.contains("/cashier/gateway.do?out_trade_no=O202401001&total_amount=198.00"));

        // The form posts to the cashier; the Alipay SDK does not take that address here, so the page loads.
        String gateway = form.substring(form.indexOf("http"), form.indexOf("\"></form>"));
        // true means the client took the address itself. The next line shows it then loaded that
        // address in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, gateway));
        assertEquals(gateway, shadowOf(web).getLastLoadedUrl());

        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderNo", "O202401001"));
        // The detail screen is started directly with the order number. tv_tip changes to the
        // awaiting-payment text once the server has answered.
        TestEnv.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_tip).equals("等待买家付款"));
        detail.findViewById(R.id.tv_pay).performClick();
        assertEquals("O202401001", TestEnv.follow(H5PayDemoActivity.class).getIntent().getStringExtra("orderNo"));
        // Nothing was paid: the order is still waiting.
        TestEnv.row(tab(start(OldOrderActivity.class, new Intent()), 1, 2), 2, 1);
    }

    @Test
    public void unpaidOrderIsCancelledAndAPaidOneIsRefused() {
        OldOrderActivity orders = start(OldOrderActivity.class, new Intent());
        RecyclerView unpaid = tab(orders, 1, 2);
        // tv_lian on row 0 (O202401002) is the cancel action, and it asks first.
        TestEnv.tap(unpaid, TestEnv.row(unpaid, 2, 0).findViewById(R.id.tv_lian));
        assertEquals("确认取消该订单", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        confirm();
        TestEnv.awaitToast("订单已取消");
        // The list reloads after the cancel, leaving only O202401001.
        TestEnv.row(unpaid, 1, 0);

        // The detail screen cancels the other one; the list still offers it, and the server refuses.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderNo", "O202401001"));
        // The detail is filled before cancel is pressed, so the request carries this order number.
        TestEnv.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.vtv3).equals("O202401001"));
        detail.findViewById(R.id.tv_cancel).performClick();
        confirm();
        // The detail closes itself once the server has accepted the cancel.
        TestEnv.idleUntil(detail::isFinishing);
        // The list was not reloaded, so its one row is still O202401001, which the server has just
        // cancelled. The refusal comes back as a toast.
        TestEnv.tap(unpaid, TestEnv.row(unpaid, 1, 0).findViewById(R.id.tv_lian));
        confirm();
        TestEnv.awaitToast("只能取消待付款的订单");
    }

    @Test
    public void shippedOrderIsConfirmedAsReceived() {
        OldOrderActivity orders = start(OldOrderActivity.class, new Intent());
        // Tab 3 is the shipped orders. Here tv_com reads as confirm-received.
        RecyclerView shipped = tab(orders, 3, 2);
        View row = TestEnv.row(shipped, 2, 0);
        assertEquals("确认收货", text(row, R.id.tv_com));
        TestEnv.tap(shipped, row.findViewById(R.id.tv_com));
        confirm();
        TestEnv.awaitToast("已确认收货");
        // The confirmed order leaves the shipped tab.
        TestEnv.row(shipped, 1, 0);
        // A fresh order screen is used, so tab 4 (completed) is read from the server and not from
        // the old screen's pages.
        View done = TestEnv.row(tab(start(OldOrderActivity.class, new Intent()), 4, 20), 20, 0);
        assertEquals("订单编号：O202401004", text(done, R.id.tv_order_no));
        assertEquals("交易成功", text(done, R.id.tv_state));
    }

    @Test
    public void orderRowOpensItsDetail() {
        OldOrderActivity orders = start(OldOrderActivity.class, new Intent());
        // Row 0 of the shipped tab is an ordinary order. Its detail shows receiver, address and
        // total.
        TestEnv.row(tab(orders, 3, 2), 2, 0).performClick();
        OrderDetailActivity detail = TestEnv.follow(OrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        TestEnv.idleUntil(() -> text(root, R.id.tv_tip).equals("待收货"));
        assertEquals("张三 13800000001", text(root, R.id.tv));
        assertEquals("北京市 北京市 东城区 东长安街1号", text(root, R.id.tv1));
        assertEquals("￥84.70", text(root, R.id.vtv));
        // The detail's goods list has two rows.
        TestEnv.row(detail.findViewById(R.id.recyclerView), 2, 1);

        // A points order opens with type 3 and is read from the points path.
        TestEnv.row(tab(orders, 3, 2), 2, 1).performClick();
        OrderDetailActivity points = TestEnv.follow(OrderDetailActivity.class);
        // type is 3 only for the points order; 0 is what getIntExtra gives when the extra is
        // missing.
        assertEquals(3, points.getIntent().getIntExtra("type", 0));
        TestEnv.idleUntil(() -> text(points.getWindow().getDecorView(), R.id.vtv3).equals("O202401005"));
    }

    @Test
    public void addressIsPickedAndHandedBack() {
        // The controller is kept so the result can be read from the activity's shadow after it
        // finishes. type 2 makes a row tap hand the address back.
        ActivityController<AdressListActivity> controller = Robolectric.buildActivity(AdressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdressListActivity.class).putExtra("type", 2)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        View second = TestEnv.row(list, 2, 1);
        assertEquals("广东省 深圳市 南山区 科技园南路8号", text(second, R.id.tv3));
        second.performClick();
        // 100 is the result code a pick ends with. The address travels as a Serializable extra
        // named address.
        assertEquals(100, shadowOf(controller.get()).getResultCode());
        AddressListBean.ListBean picked = (AddressListBean.ListBean) shadowOf(controller.get()).getResultIntent()
                .getSerializableExtra("address");
        assertEquals("李四", picked.getReceiveName());
    }

    @Test
    public void addressIsAddedEditedAndDeleted() {
        AdressListActivity addresses = start(AdressListActivity.class, new Intent());
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Two saved addresses to begin with.
        TestEnv.row(list, 2, 0);
        // Back from the add screen while the server can't be reached: the reload fails, and the next
        // one is sent.
        TestEnv.click(addresses.getWindow().getDecorView(), R.id.tv_add);
        TestEnv.follow(AddAdressActivity.class);
        // The server is taken down before the add screen's result arrives, so the reload that
        // onActivityResult starts fails with the connection-error toast.
        TestEnv.serverDown();
        // A cancelled result with no data still makes the list reload.
        shadowOf(addresses).receiveResult(new Intent(addresses, AddAdressActivity.class), Activity.RESULT_CANCELED, null);
        TestEnv.awaitToast("连接异常");
        TestEnv.serverUp(TestEnv.MOBILE);
        // The server is back up before the second add, so the save can reach it.
        TestEnv.click(addresses.getWindow().getDecorView(), R.id.tv_add);
        AddAdressActivity add = TestEnv.follow(AddAdressActivity.class);
        View form = add.getWindow().getDecorView();
        TestEnv.type(form, R.id.ed, "王五");
        TestEnv.type(form, R.id.ed1, "13700000000");
        TestEnv.type(form, R.id.ed4, "天河路100号");
        // Tapping the region field opens the three-level area pickers. pickArea walks them;
        // province 1, city 0 and area 0 give the text checked next.
        TestEnv.click(form, R.id.ed3);
        pickArea(add, 1, 0, 0);
        assertEquals("广东省 广州市 天河区", text(form, R.id.ed3));
        ((android.widget.CheckBox) add.findViewById(R.id.cb)).setChecked(true);
        // The default box ticked just before is what makes tv2 visible on the new row.
        TestEnv.click(form, R.id.tv_com);
        TestEnv.awaitToast("保存成功");
        // Passing the add screen's own result code and Intent makes the list reload. It then shows
        // three rows, with the new default address first.
        shadowOf(addresses).receiveResult(new Intent(addresses, AddAdressActivity.class), shadowOf(add).getResultCode(),
                shadowOf(add).getResultIntent());
        View first = TestEnv.row(list, 3, 0);
        assertEquals("王五", text(first, R.id.tv));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv2).getVisibility());

        // Edit the new default address, then delete it.
        TestEnv.tap(list, first.findViewById(R.id.iv));
        // The icon iv opens the same form in edit mode, filled from the server. The wait makes
        // sure the old name is in place before it is typed over.
        AddAdressActivity edit = TestEnv.follow(AddAdressActivity.class);
        View editForm = edit.getWindow().getDecorView();
        TestEnv.idleUntil(() -> text(editForm, R.id.ed).equals("王五"));
        TestEnv.type(editForm, R.id.ed, "王小五");
        TestEnv.click(editForm, R.id.tv_com);
        TestEnv.awaitToast("保存成功");
        // In edit mode the title-bar action deletes after a confirm, and the form then finishes
        // with result code 89.
        TestEnv.click(editForm, R.id.tv_right_base_activity);
        confirm();
        TestEnv.awaitToast("地址已删除");
        assertEquals(89, shadowOf(edit).getResultCode());
        // A fresh list shows only the two addresses from before.
        AdressListActivity again = start(AdressListActivity.class, new Intent());
        TestEnv.row(again.findViewById(R.id.recyclerView), 2, 0);
    }

    /** Taps the rows of CityActivity, City1Activity and City2Activity and hands each pick back. */
    private static void pickArea(Activity form, int province, int city, int area) {
        CityActivity level0 = TestEnv.follow(CityActivity.class);
        // Counts 3, 2 and 1 are the rows each level must show before its row is tapped.
        TestEnv.row(level0.findViewById(R.id.recyclerView), 3, province).performClick();
        City1Activity level1 = TestEnv.follow(City1Activity.class);
        TestEnv.row(level1.findViewById(R.id.recyclerView), 2, city).performClick();
        City2Activity level2 = TestEnv.follow(City2Activity.class);
        TestEnv.row(level2.findViewById(R.id.recyclerView), 1, area).performClick();
        // Results go back deepest first: City2 to City1, City1 to CityActivity, then CityActivity
        // to the form. Each level only has a result to pass on after the level below it has
        // answered.
        shadowOf(level1).receiveResult(new Intent(level1, City2Activity.class), shadowOf(level2).getResultCode(),
                shadowOf(level2).getResultIntent());
        shadowOf(level0).receiveResult(new Intent(level0, City1Activity.class), shadowOf(level1).getResultCode(),
                shadowOf(level1).getResultIntent());
        shadowOf(form).receiveResult(new Intent(form, CityActivity.class), shadowOf(level0).getResultCode(),
                shadowOf(level0).getResultIntent());
    }

    @Test
    public void addressFormRefusesAMissingNameAndAWrongMobile() {
        AddAdressActivity add = start(AddAdressActivity.class, new Intent().putExtra("type", 1));
        View form = add.getWindow().getDecorView();
        // An empty form is stopped at the name before anything is sent.
        TestEnv.click(form, R.id.tv_com);
        TestEnv.awaitToast("请输入收件人名字");
        TestEnv.type(form, R.id.ed, "王五");
        // Ten digits fail the screen's length check.
        TestEnv.type(form, R.id.ed1, "1370000000");
        TestEnv.click(form, R.id.tv_com);
        TestEnv.awaitToast("手机号格式不正确");
        // Eleven characters pass the screen's check; the server refuses what is not a mobile number.
        TestEnv.type(form, R.id.ed1, "1370000000a");
        TestEnv.type(form, R.id.ed4, "天河路100号");
        TestEnv.click(form, R.id.tv_com);
        TestEnv.awaitToast("手机号码错误,或者手机号码为空");
    }

    @Test
    public void pointsGoodsShowTheBalanceAndFilterByChannel() {
        IntegralActivity goods = start(IntegralActivity.class, new Intent());
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The first page has six goods, and tv holds the points balance, 870.
        TestEnv.row(list, 6, 0);
        assertEquals("870", text(goods.getWindow().getDecorView(), R.id.tv));
        filterBySecondChannel(goods);
        // The second channel leaves three goods.
        assertEquals("智能POS机具", text(TestEnv.row(list, 3, 0), R.id.tv));
    }

    /** Opens the channel filter (built from the dictionary that has come by the tap: tap again until it has), picks the second channel and confirms. */
    private static void filterBySecondChannel(Activity screen) {
        PopupWindow[] popup = new PopupWindow[1];
        // Each pass first dismisses the popup from the pass before, so only one stays open. The
        // new one is read back as the application's latest popup window.
        TestEnv.idleUntil(() -> {
            if (popup[0] != null) {
                popup[0].dismiss();
            }
            TestEnv.click(screen.getWindow().getDecorView(), R.id.tv_right_base_activity);
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Two rows means the channel dictionary has arrived; a popup opened earlier is built
            // with fewer.
            return ((RecyclerView) popup[0].getContentView().findViewById(R.id.pop_recyclerView)).getAdapter().getItemCount() == 2;
        });
        RecyclerView channels = popup[0].getContentView().findViewById(R.id.pop_recyclerView);
        TestEnv.row(channels, 2, 1).performClick();
        // The test takes an enabled tv on row 1 as the sign that the tap has selected it.
        TestEnv.idleUntil(() -> channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv).isEnabled());
        // Confirm is pressed only after that, so the filter applies the second channel.
        popup[0].getContentView().findViewById(R.id.tv_comfirm).performClick();
    }

    @Test
    public void pointsBillShowsIncomeAndExpenseOfTheChosenRange() {
        IntegralActivity goods = start(IntegralActivity.class, new Intent());
        // tv1 on the goods screen opens the points bill.
        TestEnv.click(goods.getWindow().getDecorView(), R.id.tv1);
        IntegralBillActivity bill = TestEnv.follow(IntegralBillActivity.class);
        View root = bill.getWindow().getDecorView();
        // The bill of the month so far first (a later answer would be added to the chosen range's).
        TestEnv.idleUntil(() -> text(root, R.id.tv).length() > 0);
        // bt opens the date-range dialog.
        TestEnv.click(root, R.id.bt);
        // A year back: every points record, more than one page.
        WheelView beginYear = ShadowDialog.getLatestDialog().findViewById(R.id.widget_begin_year);
        // Moving the begin year back by one widens the range to a full year.
        beginYear.setCurrentItem(beginYear.getCurrentItem() - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_date_confirm).performClick();
        // Over the year, income is 1230 points and expenses are 360.
        TestEnv.idleUntil(() -> text(root, R.id.tv).equals("收入: 1230积分"));
        assertEquals("支出: 360积分", text(root, R.id.tv1));
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        // The first page holds 20 rows, with +50 on row 0.
        assertEquals("+50", text(TestEnv.row(list, 20, 0), R.id.tv2));
        list.scrollToPosition(19);
        // Row 19 asks for the next page, which brings 4 more, 24 in all.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 24);

        // The channel chosen in the filter narrows the bill.
        filterBySecondChannel(bill);
        // Only the second channel's records are counted: 410 points of income in 12 rows.
        TestEnv.idleUntil(() -> text(root, R.id.tv).equals("收入: 410积分"));
        TestEnv.row(list, 12, 0);
    }
}
