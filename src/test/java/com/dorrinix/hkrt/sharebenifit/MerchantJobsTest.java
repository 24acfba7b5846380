package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerSearchActivity;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs #49-#60: merchant registrations and merchant info, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    private void openMain(String mobile) {
        TestEnv.storeLogin(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeTitle = main.findViewById(R.id.home_title);
        TestEnv.idleUntil(() -> homeTitle.getText().length() > 0);
    }

    private View page(int index) {
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Home "tv3": the registrations, once their status tabs are there. */
    private MyOrderActivity openOrders() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(page(0), R.id.tv3);
        MyOrderActivity orders = TestEnv.follow(MyOrderActivity.class);
        XTabLayout tabs = orders.findViewById(R.id.xTab);
        TestEnv.idleUntil(() -> tabs.getTabCount() == 4);
        return orders;
    }

    /** Selects the status tab and returns the list of its page once it shows count rows. */
    private static RecyclerView tab(MyOrderActivity orders, int index, int count) {
        ((XTabLayout) orders.findViewById(R.id.xTab)).getTabAt(index).select();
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

    /** Taps the view of the row, as a finger on the list would (the row's child clicks come from touches). */
    private static void tap(RecyclerView list, View child) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(child, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        TestEnv.idleUntil(() -> true);
    }

    /** The arguments of the last call with that method on the Flutter channel, as JSON. */
    private static JSONObject flutterCall(String method) {
        String prefix = "com.rwzs.mer_submit_new " + method + " ";
        JSONObject args = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MethodChannel")) {
            args = item.msg.startsWith(prefix) ? JSON.parseObject(item.msg.substring(prefix.length())) : args;
        }
        return args;
    }

    private static String token() {
        return SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
    }

    @Test
    public void newRegistrationOpensTheFlutterWizardWithTheToken() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(page(0), R.id.tv4);
        FlutterActivity wizard = TestEnv.follow(FlutterActivity.class);
        assertEquals("flutter_rwzs_engine", wizard.getIntent().getStringExtra("cached_engine_id"));
        assertEquals(token(), flutterCall("toCreateNew").getString("token"));
    }

    @Test
    public void registrationsAreListedByStatusWithTheRejectionReason() {
        MyOrderActivity orders = openOrders();
        assertEquals("审核中15", tabTitle(orders, 0));
        assertEquals("审核通过3", tabTitle(orders, 1));
        assertEquals("待提交2", tabTitle(orders, 3));
        RecyclerView rejected = tab(orders, 2, 2);
        View row = rejected.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("五金店", text(row, R.id.tv));
        assertEquals("2024-05-10 16:40:00", text(row, R.id.tv1));
        assertEquals("失败原因：结算卡与法人不一致", text(row, R.id.tv_2));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_del).getVisibility());
        RecyclerView waiting = tab(orders, 0, 15);
        assertEquals(View.GONE, waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).getVisibility());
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
        TestEnv.row(list, 22, 0);
        EditText field = search.findViewById(R.id.ed);
        field.setText("水果");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = TestEnv.row(list, 1, 0);
        assertEquals("水果铺", text(row, R.id.tv));
        assertEquals("审核通过", text(row, R.id.tv_status));
    }

    @Test
    public void editingARejectedRegistrationHandsItToTheFlutterWizard() {
        RecyclerView rejected = tab(openOrders(), 2, 2);
        tap(rejected, rejected.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit));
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
        tap(rejected, rejected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv1).performClick();
        TestEnv.awaitToast("删除成功");
        TestEnv.idleUntil(() -> "审核驳回1".equals(tabTitle(orders, 2)));
        assertEquals("鲜花店", text(TestEnv.row(rejected, 1, 0), R.id.tv));
    }

    @Test
    public void deletingARegistrationAlreadyDeletedElsewhereIsRefused() {
        MyOrderActivity orders = openOrders();
        RecyclerView rejected = tab(orders, 2, 2);
        TestEnv.click(orders.getWindow().getDecorView(), R.id.tv_right_base_activity);
        MerSearchActivity search = TestEnv.follow(MerSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        EditText field = search.findViewById(R.id.ed);
        field.setText("五金");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.row(found, 1, 0);
        tap(found, found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        TestEnv.awaitToast("删除成功");
        TestEnv.idleUntil(() -> found.getAdapter().getItemCount() == 0);

        // Back on the status tabs, which still show it.
        tap(rejected, rejected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        TestEnv.awaitToast("该进件不存在");
        assertEquals(2, rejected.getAdapter().getItemCount());
    }
}
