/*
 * Drives the terminal screens under Robolectric, from the home page of a logged-in seed account,
 * against the StubServer that TestEnv restarts with fresh data for each test. The screens covered
 * are activation statistics and their per-day lists, terminal management and search, terminal
 * detail with its policy change, and the transfer tabs. A test clicks an entry, builds the started
 * activity with TestEnv.follow, and polls with TestEnv.idleUntil until the server's answer is on
 * screen. The private helpers drive the bottom choice dialog, the date wheels and list rows.
 * transferPage keeps the transfer screen in a field so a test's later tabs reuse one activity.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrinix.hkrt.sharebenifit.activity.DateTerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.activity.ListActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalGuanActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalQueryDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalSubActivity;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.WheelView;
import com.dorrinix.hkrt.sharebenifit.fragment.Page1Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page2Fragment;
import com.dorrinix.hkrt.sharebenifit.fragment.Page3Fragment;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Terminal statistics, search, detail, policy and the interval transfers, from the home page. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {
    /**
     * Set by setUp for every test; home() reads its first fragment.
     */
    private MainActivity main;

    /**
     * The server must be up before openMain, since the login that stores the token goes through
     * it; startServer also gives each test a new default EventBus.
     */
    @Before
    public void setUp() {
        TestEnv.startServer();
        // openMain returns only once the home notices have arrived, which means the home page's
        // first answer has been handled.
        main = TestEnv.openMain(TestEnv.MOBILE);
        // The home page's answer has come: it keeps the real-name flag that its buttons check.
        TestEnv.idleUntil(() -> (Boolean) SPUtils.get(main, "isReal", false));
    }

    /**
     * Fragment 0 of the main activity is the page whose tv2 and tv6 open the terminal screens.
     */
    private View home() {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * under root has it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Compares exactly, so a later answer that shows the same text cannot be told apart from an
     * earlier one; callers wait for a value that changes.
     */
    private static void awaitText(View root, int id, String expected) {
        TestEnv.idleUntil(() -> expected.equals(text(root, id)));
    }

    /** Picks the channel at position in the bottom choice dialog that the title bar's right text opens. */
    private static void pickChannel(View screen, int position) {
        // Opened again until the channels have come.
        TestEnv.idleUntil(() -> {
            // Clicked again on each round because a dialog opened before the channel answer came
            // stays empty.
            TestEnv.click(screen, R.id.tv_right_base_activity);
            Dialog opened = ShadowDialog.getLatestDialog();
            // A non-empty adapter means the channel answer has filled the list.
            boolean filled = ((RecyclerView) opened.findViewById(R.id.pop_recyclerview)).getAdapter().getItemCount() > 0;
            // The empty dialog is closed so that the next click's dialog becomes the latest one.
            if (!filled) {
                opened.dismiss();
            }
            return filled;
        });
        // After the loop, the latest dialog is the filled one, which the loop left open.
        Dialog choices = ShadowDialog.getLatestDialog();
        // Waits for exactly two channels; position 1 is the second of them.
        TestEnv.row(choices.findViewById(R.id.pop_recyclerview), 2, position).performClick();
        // The pick only takes effect on tv_comfirm, which also starts the new query.
        choices.findViewById(R.id.tv_comfirm).performClick();
    }

    /** Opens the date range picker and moves the start back to 2019, the end staying today. */
    private static void pickRangeFrom2019(View screen) {
        // bt opens the two-sided date picker as a dialog.
        TestEnv.click(screen, R.id.bt);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.widget_begin_year)).setCurrentItem(0);
        // The begin-year wheel's item 0 is its first year; the end wheel is not touched, so it
        // stays on today.
        picker.findViewById(R.id.widget_date_confirm).performClick();
    }

    @Test
    public void activationStatisticsFollowChannelAndDates() {
        // tv2 on the home page starts TerminalActivity.
        TestEnv.click(home(), R.id.tv2);
        TerminalActivity stats = TestEnv.follow(TerminalActivity.class);
        // The decor view also holds the title bar, where tv_right_base_activity is found.
        View screen = stats.getWindow().getDecorView();
        // This month: the own SN10000001 was activated today.
        awaitText(screen, R.id.tv, "1");

        // With the second channel, tv drops from 1 to 0, while the sub count and money fields come
        // from the same answer.
        pickChannel(screen, 1);
        awaitText(screen, R.id.tv, "0");
        assertEquals("1", text(screen, R.id.tv_sub_count));
        assertEquals("￥200.00", text(screen, R.id.tv_money_count));

        // Only the start date moves, so the channel picked above still applies.
        pickRangeFrom2019(screen);
        awaitText(screen, R.id.tv, "1");
        assertEquals("￥400.00", text(screen, R.id.tv_money_count));
        // The line chart's first data set has one entry for each day of the range.
        List<Entry> points = ((LineChart) stats.findViewById(R.id.chart1)).getData().getDataSets().get(0).getEntries();
        // tv1 shows the start with slashes; replacing them gives the ISO form that LocalDate.parse
        // needs.
        String start = text(screen, R.id.tv1).replace("/", "-");
        // Counts both ends: a start of 2019-01-01 and today 2019-01-03 gives 2 days between, plus
        // 1, so 3 points.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.now()) + 1, points.size());
        // The y values of all points are added; with delta 0 the total must be exactly 2.
        float sum = 0;
        for (Entry e : points) {
            sum += e.getY();
        }
        assertEquals(2f, sum, 0f);
    }

    @Test
    public void activationRangeMustNotEndBeforeItStarts() {
        TestEnv.click(home(), R.id.tv2);
        View screen = TestEnv.follow(TerminalActivity.class).getWindow().getDecorView();
        awaitText(screen, R.id.tv, "1");
        String start = text(screen, R.id.tv1);
        TestEnv.click(screen, R.id.bt);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.widget_end_year)).setCurrentItem(0);
        picker.findViewById(R.id.widget_date_confirm).performClick();
        // The toast says the start time cannot be later than the end time.
        TestEnv.awaitToast("开始时间不能晚于结束时间");
        // On refusal the picker stays open rather than closing.
        assertTrue(picker.isShowing());
        // The start label is unchanged, so nothing of the refused range was applied.
        assertEquals(start, text(screen, R.id.tv1));
    }

    /** TerminalActivity from the home page, its range moved back to 2019 (all seed activations). */
    private TerminalActivity statsSince2019() {
        TestEnv.click(home(), R.id.tv2);
        TerminalActivity stats = TestEnv.follow(TerminalActivity.class);
        View screen = stats.getWindow().getDecorView();
        // Waits for the first answer before changing the range, so the 2 below comes from the new
        // query and not from this one.
        awaitText(screen, R.id.tv, "1");
        pickRangeFrom2019(screen);
        // With no channel picked, the range from 2019 counts 2.
        awaitText(screen, R.id.tv, "2");
        return stats;
    }

    @Test
    public void directAndPartnerActivationsAreListedByDay() {
        TerminalActivity stats = statsSince2019();
        // rl1 opens the per-day list of direct activations from the statistics screen.
        TestEnv.click(stats.getWindow().getDecorView(), R.id.rl1);
        TerminalSubActivity direct = TestEnv.follow(TerminalSubActivity.class);
        RecyclerView days = direct.findViewById(R.id.recyclerView);
        // Three rows: findViewById on the list finds the first view with that id, so the totals
        // below are read from the top row and rows 1 and 2 are days.
        View today = TestEnv.row(days, 3, 1);
        assertEquals("2", text(days, R.id.contentTextView));
        assertEquals("280.00", text(days, R.id.contentTextView1));
        // The newest day is listed first, in ISO form.
        assertEquals(LocalDate.now().toString(), text(today, R.id.tv));
        assertEquals("80.00", text(today, R.id.tv2));
        assertEquals("200.00", text(TestEnv.row(days, 3, 2), R.id.tv2));
        // A channel picked while the server can't be reached fails, and the next pick is sent.
        TestEnv.serverDown();
        pickChannel(direct.getWindow().getDecorView(), 1);
        TestEnv.awaitToast("连接异常");
        // serverUp waits a second, runs the looper so the failed request ends, then restarts with
        // fresh seed data and logs in again.
        TestEnv.serverUp(TestEnv.MOBILE);
        // The second pick must reach the server, so the failure did not stop the screen from
        // sending more.
        pickChannel(direct.getWindow().getDecorView(), 1);
        // Effectively final copy for the lambda, since days is reassigned below.
        RecyclerView filtered = days;
        // After the channel filter, only the top row and one day remain, with a total of 1.
        TestEnv.idleUntil(() -> filtered.getAdapter().getItemCount() == 2 && "1".equals(text(filtered, R.id.contentTextView)));

        // The statistics activity is still alive, so its rl2 opens the partners' per-day list.
        TestEnv.click(stats.getWindow().getDecorView(), R.id.rl2);
        TerminalSubActivity partners = TestEnv.follow(TerminalSubActivity.class);
        days = partners.findViewById(R.id.recyclerView);
        // Six rows: today's row shows 4 partner activations, and the top row gives 9 and 930.00 in
        // all.
        assertEquals("4", text(TestEnv.row(days, 6, 1), R.id.tv1));
        assertEquals("9", text(days, R.id.contentTextView));
        assertEquals("930.00", text(days, R.id.contentTextView1));
        assertEquals("2", text(TestEnv.row(days, 6, 2), R.id.tv1));
    }

    @Test
    public void partnerDayShowsEachPartnersActivations() {
        TestEnv.click(statsSince2019().getWindow().getDecorView(), R.id.rl2);
        RecyclerView days = TestEnv.follow(TerminalSubActivity.class).findViewById(R.id.recyclerView);
        // Clicking a day row opens that day's per-partner list.
        TestEnv.row(days, 6, 1).performClick();

        DateTerminalActivity day = TestEnv.follow(DateTerminalActivity.class);
        RecyclerView partners = day.findViewById(R.id.recyclerView);
        // Three rows: a header with the date and day total, then one row for each partner.
        View first = TestEnv.row(partners, 3, 1);
        assertEquals(LocalDate.now().toString(), text(partners, R.id.tv_date));
        assertEquals("4", text(partners, R.id.contentTextView));
        assertEquals("ORG1002", text(first, R.id.tv));
        assertEquals("3", text(first, R.id.tv1));
        assertEquals("ORG1003", text(TestEnv.row(partners, 3, 2), R.id.tv));

        pickChannel(day.getWindow().getDecorView(), 1);
        // The channel filter leaves the header and one partner, and the total drops to 1.
        TestEnv.idleUntil(() -> partners.getAdapter().getItemCount() == 2 && "1".equals(text(partners, R.id.contentTextView)));
        assertEquals("1", text(TestEnv.row(partners, 2, 1), R.id.tv1));
    }

    private TerminalGuanActivity management() {
        // tv6 on the home page opens the terminal management screen.
        TestEnv.click(home(), R.id.tv6);
        return TestEnv.follow(TerminalGuanActivity.class);
    }

    @Test
    public void managementSummaryCountsTheTerminalsHeld() {
        View screen = management().getWindow().getDecorView();
        // The seed holds 5 terminals, which tv and tv1 split as 2 plus 3.
        awaitText(screen, R.id.tv_total, "5");
        assertEquals("2", text(screen, R.id.tv));
        assertEquals("3", text(screen, R.id.tv1));
    }

    private static void search(View screen, String keyWords) {
        EditText ed = screen.findViewById(R.id.ed);
        // The keyboard's search action is fired by hand, because setting the text alone starts no
        // query.
        ed.setText(keyWords);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private ListActivity terminalSearch() {
        // tv_guan1 on the management screen opens the terminal search list.
        TestEnv.click(management().getWindow().getDecorView(), R.id.tv_guan1);
        return TestEnv.follow(ListActivity.class);
    }

    @Test
    public void terminalsAreSearchedByKeywordAndFilters() {
        ListActivity screen = terminalSearch();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page holds 20 rows.
        View first = TestEnv.row(list, 20, 0);
        assertEquals("SN10000001", text(first, R.id.tv_serial_no));
        assertEquals("MP70", text(first, R.id.tv_jx));
        assertEquals("99元押金活动", text(first, R.id.tv_activity));
        // The second page comes when the last row shows.
        list.scrollToPosition(19);
        // Showing the last row loads the second page; 20 plus 2 gives 22.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 22);

        // The keyword SN2 leaves 3 terminals; the third of them is checked.
        search(screen.getWindow().getDecorView(), "SN2");
        assertEquals("SN20000003", text(TestEnv.row(list, 3, 2), R.id.tv_serial_no));
        // Clearing the keyword brings back the unfiltered first page of 20.
        TestEnv.click(screen.getWindow().getDecorView(), R.id.iv_clear);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 20);

        // Drawer: channel 电签POS (preselected) and status 已激活.
        TestEnv.click(screen.getWindow().getDecorView(), R.id.iv);
        // The status grid has 4 cells; position 2 is the status that is checked for.
        View active = TestEnv.row(screen.findViewById(R.id.pop_recyclerview1), 4, 2);
        active.performClick();
        // The grid records the pick when it redraws the cell as selected.
        TestEnv.idleUntil(() -> active.findViewById(R.id.tv).isEnabled());
        // Confirming the drawer sends channel and status together.
        TestEnv.click(screen.getWindow().getDecorView(), R.id.tv_comfirm);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        // Row 7 may not be laid out yet, and findViewHolderForAdapterPosition gives null until it
        // is, so the list is scrolled and polled first.
        list.scrollToPosition(7);
        TestEnv.idleUntil(() -> list.findViewHolderForAdapterPosition(7) != null);
        assertEquals("SN30000014", text(list.findViewHolderForAdapterPosition(7).itemView, R.id.tv_serial_no));
    }

    /** The label - value rows the detail screen built, and its save button. */
    private static Map<String, TextView> detailRows(Activity detail) {
        // A LinkedHashMap keeps the rows in screen order; a repeated label would keep only the
        // last row with it.
        Map<String, TextView> rows = new LinkedHashMap<>();
        ViewGroup parent = detail.findViewById(R.id.parent_layout);
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only ViewGroup children are taken as rows; child 0 holds the label and child 1 the
            // value.
            if (parent.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) parent.getChildAt(i);
                rows.put(((TextView) row.getChildAt(0)).getText().toString(), (TextView) row.getChildAt(1));
            }
        }
        return rows;
    }

    private static Button saveButton(Activity detail) {
        ViewGroup parent = detail.findViewById(R.id.parent_layout);
        // Takes the last child of parent_layout; the cast fails if that child is not a Button.
        return (Button) parent.getChildAt(parent.getChildCount() - 1);
    }

    /** Waits until the answer the loading dialog stood for has come. */
    private static void awaitLoaded() {
        // Both conditions are needed: a loading dialog that is still showing, or any other dialog
        // that is latest, means the answer has not been handled.
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private TerminalQueryDetailActivity detailOfRow(int position) {
        RecyclerView list = terminalSearch().findViewById(R.id.recyclerView);
        // tap sends touch events, because to_detail reacts to touches and not to performClick.
        TestEnv.tap(list, TestEnv.row(list, 20, position).findViewById(R.id.to_detail));
        TerminalQueryDetailActivity detail = TestEnv.follow(TerminalQueryDetailActivity.class);
        // The rows are added only after the answer, so the serial number label marks a filled
        // screen.
        TestEnv.idleUntil(() -> detailRows(detail).containsKey("设备SN："));
        return detail;
    }

    @Test
    public void terminalDetailShowsItsFields() {
        TerminalQueryDetailActivity detail = detailOfRow(0);
        Map<String, TextView> rows = detailRows(detail);
        assertEquals("SN10000001", rows.get("设备SN：").getText().toString());
        assertEquals("示例代理服务部", rows.get("所属机构：").getText().toString());
        assertEquals("已激活", rows.get("设备状态：").getText().toString());
        assertEquals(LocalDate.now().toString(), rows.get("激活日期：").getText().toString());
        assertEquals("99元押金活动", rows.get("活动名称：").getText().toString());
        assertEquals("￥99.00", rows.get("押金：").getText().toString());
    }

    @Test
    public void policyOfAnInactiveTerminalIsChanged() {
        // Row 1 is the inactive SN10000002, whose policy can be changed.
        TerminalQueryDetailActivity detail = detailOfRow(1);
        Button save = saveButton(detail);
        // The save button shows once the policies have loaded.
        TestEnv.idleUntil(save::isShown);
        // Clicking the deposit row opens the policy list.
        detailRows(detail).get("押金：").performClick();
        RecyclerView choices = detail.findViewById(R.id.pop_recyclerview1);
        // A choice closed with 取消 is dropped: opened again, the list marks the terminal's own policy.
        TestEnv.row(choices, 3, 2).performClick();
        // tv_close discards the pick made just before.
        TestEnv.click(detail.getWindow().getDecorView(), R.id.tv_close);
        detailRows(detail).get("押金：").performClick();
        // Enabled marks a selected cell, so cell 2 being disabled shows that the closed pick was
        // not kept.
        assertFalse(TestEnv.row(choices, 3, 2).findViewById(R.id.tv).isEnabled());
        TestEnv.row(choices, 3, 1).performClick();
        TestEnv.click(detail.getWindow().getDecorView(), R.id.tv_comfirm);
        // After confirming, the deposit row shows the new policy's ￥199.00 before anything is
        // saved.
        assertEquals("￥199.00", detailRows(detail).get("押金：").getText().toString());
        // Only save sends the change; the toast says the change succeeded.
        save.performClick();
        TestEnv.awaitToast("修改成功");

        Intent again = new Intent(detail, TerminalQueryDetailActivity.class).putExtra("serialNo", "SN10000002");
        // A new detail activity for the same serial number reads the policy back from the server.
        TerminalQueryDetailActivity reopened = Robolectric.buildActivity(TerminalQueryDetailActivity.class, again).setup().get();
        TestEnv.idleUntil(() -> detailRows(reopened).containsKey("设备SN："));
        assertEquals("199元押金活动", detailRows(reopened).get("活动名称：").getText().toString());
        assertEquals("￥199.00", detailRows(reopened).get("押金：").getText().toString());
    }

    @Test
    public void activatedTerminalOffersNoOtherPolicy() {
        TerminalQueryDetailActivity detail = detailOfRow(0);
        // The policy list has come when its loading dialog is gone; with one policy nothing can be changed.
        awaitLoaded();
        assertFalse(saveButton(detail).isShown());
    }

    /**
     * Null at the start of each test, since JUnit makes a new test object per test; transferPage
     * fills it the first time it runs.
     */
    private HuaboActivity transfers;

    /** Shows the tab at index of the transfer screen (management "tv_guan2") and returns its page of that class. */
    private View transferPage(int index, Class<? extends Fragment> type) {
        if (transfers == null) {
            TestEnv.click(management().getWindow().getDecorView(), R.id.tv_guan2);
            transfers = TestEnv.follow(HuaboActivity.class);
        }
        ((ViewPager) transfers.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Fragments are found by class, not by index, since the pager may create or hold pages in
        // any order.
        for (Fragment tab : transfers.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                // Waits until the page is resumed, so it has its view and has sent its first
                // request.
                TestEnv.idleUntil(tab::isResumed);
                return tab.getView();
            }
        }
        // Reached only if no fragment of that class is attached.
        throw new AssertionError("no page " + type);
    }

    private static void range(View page, String start, String end) {
        TestEnv.type(page, R.id.ed, start);
        TestEnv.type(page, R.id.ed1, end);
        // tv_huabo submits the two serial numbers typed into ed and ed1.
        TestEnv.click(page, R.id.tv_huabo);
    }

    /**
     * Fails with ClassCastException if the latest dialog is not an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void awaitRecord(RecyclerView records, int count, String serialNo, String type) {
        // Waits for count records; row 0 is the newest.
        View first = TestEnv.row(records, count, 0);
        assertEquals(serialNo, text(first, R.id.tv));
        assertEquals(type, text(first, R.id.tv3));
    }

    @Test
    public void snRangeIsTransferredToTheChosenOrganisation() {
        View page = transferPage(1, Page1Fragment.class);
        // tv_num counts the terminals held, 5 in the seed.
        awaitText(page, R.id.tv_num, "5");
        range(page, "SN10000002", "SN10000003");
        // A valid range opens the organisation picker.
        SeletctInsActivity organisations = TestEnv.follow(SeletctInsActivity.class);
        View wang = TestEnv.row(organisations.findViewById(R.id.recyclerView), 3, 1);
        assertEquals("王五服务部", text(wang, R.id.tv));
        wang.performClick();
        // Confirming the dialog sends the transfer.
        confirm();
        TestEnv.awaitToast("划拨成功");
        // Two terminals leave: 5 minus 2 gives 3.
        awaitText(page, R.id.tv_num, "3");
        RecyclerView records = transferPage(3, Page2Fragment.class).findViewById(R.id.recyclerView);
        // Records are kept per terminal: 3 seed records plus 2 new ones give 5, with the range's
        // last serial number on top.
        awaitRecord(records, 5, "SN10000003", "区间划拨");
        assertEquals("王五服务部", text(TestEnv.row(records, 5, 1), R.id.tv1));
        // The management summary shows the same count of 3.
        awaitText(management().getWindow().getDecorView(), R.id.tv_total, "3");
    }

    @Test
    public void snRangeTransferRefusesWrongRanges() {
        View page = transferPage(1, Page1Fragment.class);
        awaitText(page, R.id.tv_num, "5");
        // An end below the start is refused at once.
        range(page, "SN10000003", "SN10000001");
        TestEnv.awaitToast("结束编号不能小于起始编号");
        // A range holding none of this account's terminals is refused.
        range(page, "SN90000001", "SN90000009");
        TestEnv.awaitToast("该区间内没有可划拨的设备");

        range(page, "SN10000001", "SN10000001");
        SeletctInsActivity organisations = TestEnv.follow(SeletctInsActivity.class);
        // Row 0 is this account's own organisation, which cannot receive a transfer.
        TestEnv.row(organisations.findViewById(R.id.recyclerView), 3, 0).performClick();
        confirm();
        TestEnv.awaitToast("不能划拨给本机构");

        // Empty fields are only pointed out; the count of all held terminals is asked again (last, as
        // its answer would open the selection for a range typed before it comes).
        range(page, "", "");
        // showedToast looks at every toast shown, not only the latest, so both messages of one
        // click are checked.
        assertTrue(ShadowToast.showedToast("请输入起始编号"));
        assertTrue(ShadowToast.showedToast("请输入设备编号"));
    }

    @Test
    public void snRangeIsCalledBackFromThePartners() {
        View page = transferPage(2, Page3Fragment.class);
        // Callback ranges take no organisation; the confirm dialog comes straight away.
        range(page, "SN30000001", "SN30000003");
        confirm();
        TestEnv.awaitToast("回调成功，共3台");
        // The three terminals come back: 5 plus 3 gives 8 held.
        awaitText(transferPage(1, Page1Fragment.class), R.id.tv_num, "8");
        // 3 seed records plus 3 callbacks give 6, with the range's last serial number on top.
        awaitRecord(transferPage(3, Page2Fragment.class).findViewById(R.id.recyclerView), 6, "SN30000003", "区间回调");
    }

    @Test
    public void callBackRefusesWrongRanges() {
        View page = transferPage(2, Page3Fragment.class);
        // Empty fields are refused before any confirm dialog opens.
        range(page, "", "SN30000003");
        TestEnv.awaitToast("请输入起始编号");
        range(page, "SN30000001", "");
        TestEnv.awaitToast("请输入设备编号");
        range(page, "SN30000003", "SN30000001");
        // Order and content are checked only after the confirm dialog is accepted.
        confirm();
        TestEnv.awaitToast("结束编号不能小于起始编号");
        // Terminals that this account holds itself cannot be called back.
        range(page, "SN10000001", "SN10000003");
        confirm();
        TestEnv.awaitToast("该区间内没有可回调的设备");
    }

    @Test
    public void transferRecordsAreSearchedAndFilteredByChannel() {
        View page = transferPage(3, Page2Fragment.class);
        RecyclerView records = page.findViewById(R.id.recyclerView);
        // The seed has 3 records; the newest is a plain transfer of SN20000003.
        awaitRecord(records, 3, "SN20000003", "划拨");
        search(page, "SN30000004");
        // The keyword narrows the list to the one record of that terminal.
        TestEnv.idleUntil(() -> records.getAdapter().getItemCount() == 1);
        TestEnv.click(page, R.id.iv_clear);
        TestEnv.idleUntil(() -> records.getAdapter().getItemCount() == 3);

        // The channel choice of this screen is a PopupWindow, not a dialog, so it is found through
        // the application's shadow.
        TestEnv.click(transfers.getWindow().getDecorView(), R.id.tv_right_base_activity);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two channels; position 1 is the second.
        View smart = TestEnv.row(popup.findViewById(R.id.pop_recyclerview), 2, 1);
        smart.performClick();
        // The pick is recorded once the cell is redrawn as selected.
        TestEnv.idleUntil(() -> smart.findViewById(R.id.tv).isEnabled());
        TestEnv.click(popup, R.id.tv_comfirm);
        TestEnv.idleUntil(() -> records.getAdapter().getItemCount() == 1);
        // Only the record of SN20000003 belongs to that channel.
        assertEquals("SN20000003", text(TestEnv.row(records, 1, 0), R.id.tv));
    }
}
