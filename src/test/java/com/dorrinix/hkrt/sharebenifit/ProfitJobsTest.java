/*
 * Robolectric tests drive the profit screens against the stub server, which setUp restarts before
 * each test. They open the home, tap into the transaction query, pick date ranges on the
 * double-date wheel dialog and channels in the toolbar dialog, and follow the activities the app
 * starts to check totals, chart points and list rows. Figures that come from the server are waited
 * for through TestEnv.idleUntil before they are asserted. The main field is set by openHome, and
 * queryRefusals finishes that first home before it opens another.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.activity.DirDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirProfitActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EarningDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ProfitActivity;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.WheelView;
import com.dorrinix.hkrt.sharebenifit.utils.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The transaction query, the daily lists, one day's list and the income detail. */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {
    /**
     * Read once when the class loads, and every expected date comes from it: minusDays(29) through
     * TODAY spans 30 days, which matches the 30 chart points asserted below.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private MainActivity main;

    @Before
    public void setUp() {
        // Restarts the stub with fresh seed data and a new default EventBus, so each test starts
        // from the same figures.
        TestEnv.startServer();
    }

    private View openHome(String mobile) {
        // Once the home answer has come (the totals show a placeholder until then).
        main = TestEnv.openMain(mobile);
        // The home is the first fragment of MainActivity, and its view is the root used to find
        // the home widgets.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Home "tv1": the transaction query, once its first figures are in. */
    private ProfitActivity openProfit() {
        View home = openHome(TestEnv.MOBILE);
        // The benefit of all the seed trades, as the income detail sums it.
        assertEquals("分润收益 ￥156.70", ((TextView) home.findViewById(R.id.tv_new1)).getText().toString());
        TestEnv.click(home, R.id.tv1);
        ProfitActivity profit = TestEnv.follow(ProfitActivity.class);
        // tv_total is empty until the first query answer is shown, so picks made after this act on
        // a loaded screen.
        TestEnv.idleUntil(() -> text(profit, R.id.tv_total).length() > 0);
        return profit;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A second overload is needed because Activity and View both offer findViewById but share no
     * common type.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the range in the double-date dialog that the view bt opens, and confirms it. */
    private static Dialog pickRange(View root, LocalDate from, LocalDate to) {
        TestEnv.click(root, R.id.bt);
        // The latest dialog is the one the tap on bt has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.widget_begin_year, R.id.widget_begin_month, R.id.widget_begin_day, from);
        pick(dialog, R.id.widget_end_year, R.id.widget_end_month, R.id.widget_end_day, to);
        // Confirms only after both ends are set. When the start is after the end, the dialog stays
        // open (see queryRefusals).
        dialog.findViewById(R.id.widget_date_confirm).performClick();
        return dialog;
    }

    private static void pick(Dialog dialog, int year, int month, int day, LocalDate date) {
        // The wheels hold zero-padded labels, so 2024-05-09 becomes "2024年", "05月" and "09日".
        turn(dialog.findViewById(year), String.format("%04d年", date.getYear()));
        turn(dialog.findViewById(month), String.format("%02d月", date.getMonthValue()));
        turn(dialog.findViewById(day), String.format("%02d日", date.getDayOfMonth()));
    }

    private static void turn(WheelView wheel, String item) {
        // Searches the adapter item by item and fails the test if the label is absent, for example
        // a year outside the wheel's range.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(wheel.getAdapter().getItem(i))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        fail("no " + item + " on the wheel");
    }

    /** Picks the channel of that position in the toolbar's channel dialog. */
    private static void pickChannel(Activity activity, int position) {
        // A one-element array lets the lambda pass the dialog out of idleUntil, since a lambda
        // cannot assign a local variable.
        Dialog[] dialog = new Dialog[1];
        // The dialog is built from the channel dictionary that has come by the tap: tap again until it has.
        TestEnv.idleUntil(() -> {
            // Dismisses the previous attempt's dialog, so each retry starts from a fresh tap and
            // only one channel dialog stays shown.
            if (dialog[0] != null) {
                dialog[0].dismiss();
            }
            activity.findViewById(R.id.tv_right_base_activity).performClick();
            dialog[0] = ShadowDialog.getLatestDialog();
            RecyclerView channels = dialog[0].findViewById(R.id.pop_recyclerview);
            // Two rows mean the channel dictionary has arrived.
            return channels.getAdapter() != null && channels.getAdapter().getItemCount() == 2;
        });
        // The row at that position is tapped, then the confirm button applies the choice.
        TestEnv.row(dialog[0].findViewById(R.id.pop_recyclerview), 2, position).performClick();
        dialog[0].findViewById(R.id.tv_comfirm).performClick();
    }

    /** Waits until the list holds count rows, and scrolls to the row at position. */
    private static View scrollTo(RecyclerView list, int count, int position) {
        // Waits for the count first, because scrolling to a position the adapter does not hold yet
        // would bind nothing.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        // The holder at that position exists only after a layout pass, and idleUntil lets the
        // layout pass run.
        TestEnv.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String slashed(LocalDate day) {
        // LocalDate.toString gives ISO yyyy-MM-dd, so 2024-05-09 becomes 2024/05/09, the form that
        // tv1 and tv2 show.
        return day.toString().replace("-", "/");
    }

    private static List<Entry> points(ProfitActivity profit) {
        // The entries of the first data set, one per day of the range.
        return ((LineChart) profit.findViewById(R.id.chart1)).getData().getDataSets().get(0).getEntries();
    }

    @Test
    public void transactionQueryByRangeAndChannel() throws Exception {
        ProfitActivity profit = openProfit();
        // Before any pick, the range runs from the first of the month to today.
        assertEquals(slashed(TODAY.withDayOfMonth(1)), text(profit, R.id.tv1));
        assertEquals(slashed(TODAY), text(profit, R.id.tv2));

        LocalDate from = TODAY.minusDays(29);
        pickRange(profit.getWindow().getDecorView(), from, TODAY);
        // Waits for the exact value, because tv_total already holds the first figures.
        TestEnv.idleUntil(() -> "￥55.60".equals(text(profit, R.id.tv_total)));
        assertEquals(slashed(from), text(profit, R.id.tv1));
        assertEquals("￥410.50", text(profit, R.id.tv));
        assertEquals("￥10300.00", text(profit, R.id.tv_sub_count));
        List<Entry> points = points(profit);
        assertEquals(30, points.size());
        // A tolerance of 0 requires the first point's x to equal exactly what TimeUtils.ge gives
        // for the start date.
        assertEquals(TimeUtils.ge(from.toString()), points.get(0).getX(), 0);
        // Index 29 is the last of the 30 daily points, which is TODAY.
        assertEquals(1410.50f, points.get(29).getY(), 0.001);

        // 智能POS only.
        pickChannel(profit, 1);
        // The channel filter lowers the total from 55.60 to 27.10.
        TestEnv.idleUntil(() -> "￥27.10".equals(text(profit, R.id.tv_total)));
        assertEquals("￥60.50", text(profit, R.id.tv));
        assertEquals("￥5300.00", text(profit, R.id.tv_sub_count));
    }

    @Test
    public void partnerTransactionsByDayPageOnScroll() {
        ProfitActivity profit = openProfit();
        LocalDate from = TODAY.minusDays(29);
        pickRange(profit.getWindow().getDecorView(), from, TODAY);
        TestEnv.idleUntil(() -> "￥55.60".equals(text(profit, R.id.tv_total)));
        TestEnv.click(profit.getWindow().getDecorView(), R.id.rl2);

        DirProfitActivity days = TestEnv.follow(DirProfitActivity.class);
        assertEquals("合伙人交易", text(days, R.id.toolbar_title));
        RecyclerView list = days.findViewById(R.id.recyclerView);
        // Row 0 is a header carrying the range total and start date, and day rows begin at 1. So
        // 21 items are the header plus 20 days, newest first.
        View first = TestEnv.row(list, 21, 1);
        assertEquals(TODAY.toString(), text(first, R.id.tv));
        assertEquals("1000.00", text(first, R.id.tv1));
        assertEquals("￥10300.00", text(list.getChildAt(0), R.id.tv_total));
        assertEquals(slashed(from), text(list.getChildAt(0), R.id.tv1));
        // The last row of the first page asks for the second.
        scrollTo(list, 21, 20);
        // The second page brings the count to 23. Row 22 is TODAY minus 21 days, which is from
        // plus 8, since from is TODAY minus 29.
        View last = scrollTo(list, 23, 22);
        assertEquals(from.plusDays(8).toString(), text(last, R.id.tv));
        assertEquals("300.00", text(last, R.id.tv1));
    }

    @Test
    public void oneDayOfDirectTransactionsByMerchant() {
        ProfitActivity profit = openProfit();
        TestEnv.click(profit.getWindow().getDecorView(), R.id.rl1);
        DirProfitActivity days = TestEnv.follow(DirProfitActivity.class);
        assertEquals("直营交易", text(days, R.id.toolbar_title));
        // Row 1 is today's row, the first under the header, and tapping it opens that day's
        // detail.
        TestEnv.row(days.findViewById(R.id.recyclerView), 2, 1).performClick();

        DirDetailActivity detail = TestEnv.follow(DirDetailActivity.class);
        assertEquals("直营交易详情", text(detail, R.id.toolbar_title));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Four items are the header plus three merchant rows.
        View top = TestEnv.row(list, 4, 1);
        View head = list.getChildAt(0);
        assertEquals("￥410.50", text(head, R.id.tv_total));
        assertEquals(TODAY.toString(), text(head, R.id.tv_date));
        assertEquals("便利店B", text(top, R.id.tv));
        assertEquals("200.00", text(top, R.id.tv1));
        assertEquals("便利店A", text(TestEnv.row(list, 4, 2), R.id.tv));
        assertEquals("150.50", text(TestEnv.row(list, 4, 2), R.id.tv1));
        assertEquals("60.00", text(TestEnv.row(list, 4, 3), R.id.tv1));

        // 智能POS only: one trade each at 便利店A and 水果铺.
        pickChannel(detail, 1);
        // Reads the same head view again. Three items are the header plus the two merchants left
        // under the channel.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 3 && "￥60.50".equals(text(head, R.id.tv_total)));
        assertEquals("50.50", text(TestEnv.row(list, 3, 1), R.id.tv1));
    }

    @Test
    public void incomeDetailFromItsIntent() {
        // The activity is built straight from the intent, so the token must already be stored for
        // its requests.
        TestEnv.storeLogin(TestEnv.MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarningDetailActivity.class)
                .putExtra("start", "2019-01-01").putExtra("end", TODAY.toString());
        EarningDetailActivity income = Robolectric.buildActivity(EarningDetailActivity.class, intent).setup().get();
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // There is no header row here: position 0 is the first day, and a page holds 20 rows.
        View first = TestEnv.row(list, 20, 0);
        // The home's totals: trade benefits and returns.
        assertEquals("256.70", text(income, R.id.tv_total));
        assertEquals("156.70", text(income, R.id.contentTextView));
        assertEquals("100.00", text(income, R.id.contentTextView1));
        assertEquals("0.00", text(income, R.id.contentTextView2));
        assertEquals(TODAY.toString(), text(first, R.id.tv));
        assertEquals("总收益 ：￥9.10", text(first, R.id.tv1));
        // Scrolling to index 19 loads the next page, bringing the count to 28.
        scrollTo(list, 20, 19);
        View last = scrollTo(list, 28, 27);
        assertEquals("2024-05-02", text(last, R.id.tv));
        assertEquals("100.00", text(last, R.id.tv3));

        pickRange(income.getWindow().getDecorView(), TODAY.minusDays(2), TODAY.minusDays(1));
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Unlike ProfitActivity, this screen shows the start in ISO form.
        assertEquals(TODAY.minusDays(2).toString(), text(income, R.id.tv1));
        assertEquals("3.50", text(income, R.id.tv_total));
        assertEquals("1.50", text(TestEnv.row(list, 2, 0), R.id.tv2));
    }

    @Test
    public void queryRefusals() {
        // Unverified: the real-name offer instead of the query.
        TestEnv.click(openHome(TestEnv.UNVERIFIED_MOBILE), R.id.tv1);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Declines the offer. The next openHome reassigns main.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        main.finish();

        ProfitActivity profit = openProfit();
        View root = profit.getWindow().getDecorView();
        // Kept so the test can check that the refused range leaves tv1 unchanged.
        String start = text(profit, R.id.tv1);
        // A start after the end: the dialog stays open and nothing is queried.
        Dialog dialog = pickRange(root, TODAY, TODAY.minusDays(1));
        TestEnv.awaitToast("开始时间不能晚于结束时间");
        assertTrue(dialog.isShowing());
        assertEquals(start, text(profit, R.id.tv1));
        // The refusal leaves the dialog open, so the test closes it itself.
        dialog.dismiss();

        // A range without trades: nothing to sum, no points, no days.
        pickRange(root, LocalDate.of(2025, 1, 1), LocalDate.of(2025, 1, 31));
        TestEnv.idleUntil(() -> "￥0.00".equals(text(profit, R.id.tv_total)));
        assertEquals("￥0.00", text(profit, R.id.tv));
        assertEquals("￥0.00", text(profit, R.id.tv_sub_count));
        // The chart still has a data set, but it has no entries.
        assertEquals(0, points(profit).size());
        TestEnv.click(root, R.id.rl4);
        DirProfitActivity days = TestEnv.follow(DirProfitActivity.class);
        RecyclerView list = days.findViewById(R.id.recyclerView);
        TestEnv.idleUntil(() -> "￥0.00".equals(text(list.getChildAt(0), R.id.tv_total)));
        // Only the header row remains.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void incomeDetailRefusesAStartAfterTheEnd() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarningDetailActivity.class)
                .putExtra("start", TODAY.toString()).putExtra("end", TODAY.minusDays(1).toString());
        EarningDetailActivity income = Robolectric.buildActivity(EarningDetailActivity.class, intent).setup().get();
        TestEnv.awaitToast("开始日期不能晚于结束日期");
        // No query answer is shown, so the total stays empty.
        assertEquals("", text(income, R.id.tv_total));
    }
}
