package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.activity.DateTerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalSubActivity;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Terminal statistics, search, detail, policy and the interval transfers (jobs 17-23, 25-27), from the home page. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestEnv.startServer();
        TestEnv.storeLogin(TestEnv.MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeTitle = main.findViewById(R.id.home_title);
        TestEnv.idleUntil(() -> homeTitle.getText().length() > 0);
    }

    private View home() {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void awaitText(View root, int id, String expected) {
        TestEnv.idleUntil(() -> expected.equals(text(root, id)));
    }

    /** Picks the channel at position in the bottom choice dialog that the title bar's right text opens. */
    private static void pickChannel(View screen, int position) {
        TestEnv.click(screen, R.id.tv_right_base_activity);
        Dialog choices = ShadowDialog.getLatestDialog();
        RecyclerView list = choices.findViewById(R.id.pop_recyclerview);
        TestEnv.row(list, 2, position).performClick();
        choices.findViewById(R.id.tv_comfirm).performClick();
    }

    /** Opens the date range picker and moves the start back to 2019, the end staying today. */
    private static void pickRangeFrom2019(View screen) {
        TestEnv.click(screen, R.id.bt);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.widget_begin_year)).setCurrentItem(0);
        picker.findViewById(R.id.widget_date_confirm).performClick();
    }

    @Test
    public void activationStatisticsFollowChannelAndDates() {
        TestEnv.click(home(), R.id.tv2);
        TerminalActivity stats = TestEnv.follow(TerminalActivity.class);
        View screen = stats.getWindow().getDecorView();
        // This month: the own SN10000001 was activated today.
        awaitText(screen, R.id.tv, "1");

        pickChannel(screen, 1);
        awaitText(screen, R.id.tv, "0");
        assertEquals("1", text(screen, R.id.tv_sub_count));
        assertEquals("￥200.00", text(screen, R.id.tv_money_count));

        pickRangeFrom2019(screen);
        awaitText(screen, R.id.tv, "1");
        assertEquals("￥400.00", text(screen, R.id.tv_money_count));
        List<Entry> points = ((LineChart) stats.findViewById(R.id.chart1)).getData().getDataSets().get(0).getEntries();
        String start = text(screen, R.id.tv1).replace("/", "-");
        assertEquals(ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.now()) + 1, points.size());
        float sum = 0;
        for (Entry e : points) {
            sum += e.getY();
        }
        assertEquals(2f, sum, 0f);
    }

    /** TerminalActivity from the home page, its range moved back to 2019 (all seed activations). */
    private TerminalActivity statsSince2019() {
        TestEnv.click(home(), R.id.tv2);
        TerminalActivity stats = TestEnv.follow(TerminalActivity.class);
        View screen = stats.getWindow().getDecorView();
        awaitText(screen, R.id.tv, "1");
        pickRangeFrom2019(screen);
        awaitText(screen, R.id.tv, "2");
        return stats;
    }

    @Test
    public void directAndPartnerActivationsAreListedByDay() {
        TerminalActivity stats = statsSince2019();
        TestEnv.click(stats.getWindow().getDecorView(), R.id.rl1);
        TerminalSubActivity direct = TestEnv.follow(TerminalSubActivity.class);
        RecyclerView days = direct.findViewById(R.id.recyclerView);
        View today = TestEnv.row(days, 3, 1);
        assertEquals("2", text(days, R.id.contentTextView));
        assertEquals("280.00", text(days, R.id.contentTextView1));
        assertEquals(LocalDate.now().toString(), text(today, R.id.tv));
        assertEquals("80.00", text(today, R.id.tv2));
        assertEquals("200.00", text(TestEnv.row(days, 3, 2), R.id.tv2));

        TestEnv.click(stats.getWindow().getDecorView(), R.id.rl2);
        TerminalSubActivity partners = TestEnv.follow(TerminalSubActivity.class);
        days = partners.findViewById(R.id.recyclerView);
        assertEquals("4", text(TestEnv.row(days, 6, 1), R.id.tv1));
        assertEquals("9", text(days, R.id.contentTextView));
        assertEquals("930.00", text(days, R.id.contentTextView1));
        assertEquals("2", text(TestEnv.row(days, 6, 2), R.id.tv1));
    }

    @Test
    public void partnerDayShowsEachPartnersActivations() {
        TestEnv.click(statsSince2019().getWindow().getDecorView(), R.id.rl2);
        RecyclerView days = TestEnv.follow(TerminalSubActivity.class).findViewById(R.id.recyclerView);
        TestEnv.row(days, 6, 1).performClick();

        DateTerminalActivity day = TestEnv.follow(DateTerminalActivity.class);
        RecyclerView partners = day.findViewById(R.id.recyclerView);
        View first = TestEnv.row(partners, 3, 1);
        assertEquals(LocalDate.now().toString(), text(partners, R.id.tv_date));
        assertEquals("4", text(partners, R.id.contentTextView));
        assertEquals("ORG1002", text(first, R.id.tv));
        assertEquals("3", text(first, R.id.tv1));
        assertEquals("ORG1003", text(TestEnv.row(partners, 3, 2), R.id.tv));

        pickChannel(day.getWindow().getDecorView(), 1);
        TestEnv.idleUntil(() -> partners.getAdapter().getItemCount() == 2 && "1".equals(text(partners, R.id.contentTextView)));
        assertEquals("1", text(TestEnv.row(partners, 2, 1), R.id.tv1));
    }
}
