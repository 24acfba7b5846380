/*
 * Robolectric tests that drive the main screen's team and recommender tabs, the agent and
 * direct-merchant lists, the partner-add form and the agent info page against a stub server,
 * checking texts, charts, started intents and toasts. Each test starts from a fresh server made in
 * setUp, then either opens the main screen or only stores a login before building a screen
 * directly. Private helpers find views, wait for server-fed values, sum chart points, hand picker
 * results back by hand, set wheel and sort choices, and fill the form's first page. Pickers must
 * have finished before their result is handed back, and a dialog must be shown before its views
 * are read.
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
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorrinix.hkrt.sharebenifit.activity.City1Activity;
import com.dorrinix.hkrt.sharebenifit.activity.City2Activity;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirMerActivity;
import com.dorrinix.hkrt.sharebenifit.activity.EditInsInfoActivity;
import com.dorrinix.hkrt.sharebenifit.activity.InsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.activity.NewInsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.PayActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.doubledatepicker.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Team overview, agents, their settings, direct merchants and partners. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /**
     * Created fresh in setUp for each test; agentRowOpensItsSettingsPage builds its expected
     * settings address from baseUrl.
     */
    private StubServer server;
    /**
     * Set only by openMain, and tab() reads it, so a test must call openMain before using tab().
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // JUnit runs this before every test method, so no test sees another test's server handle.
        server = TestEnv.startServer();
    }

    private void openMain(String mobile) {
        main = TestEnv.openMain(mobile);
    }

    /** Shows the main tab and returns its page once it shows the number of agents. */
    private View tab(int tab, String agents) {
        // The tab is clicked before the fragment list is read; fragment index 1 and count view tv1
        // belong to tv_tab1, and any other tab id maps to index 2 and tv_total.
        main.findViewById(tab).performClick();
        View page = main.getSupportFragmentManager().getFragments().get(tab == R.id.tv_tab1 ? 1 : 2).getView();
        TextView total = page.findViewById(tab == R.id.tv_tab1 ? R.id.tv1 : R.id.tv_total);
        // Waiting on the count text means the page holds its server data before callers read other
        // views on it.
        TestEnv.idleUntil(() -> agents.equals(total.getText().toString()));
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float chartSum(View page) {
        float sum = 0;
        // Only the first data set's Y values are added, so the sum checks totals without regard to
        // how points spread along the X axis.
        for (Entry e : ((LineChart) page.findViewById(R.id.chart1)).getData().getDataSets().get(0).getEntries()) {
            sum += e.getY();
        }
        return sum;
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it finds, since a lambda can only
        // capture effectively final locals; getNextStartedActivity removes the intent it returns,
        // so it must be stored in the same call that tests it.
        Intent[] next = new Intent[1];
        TestEnv.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity picker) {
        // The picker must already be finishing, that is, it set its result and called finish; the
        // result is then delivered to the caller by hand with the picker's own starting intent,
        // result code and data.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pick(Dialog dialog, int id, int value) {
        WheelView wheel = dialog.findViewById(id);
        // Items match by a zero-padded prefix, so 5 becomes "05" and 2024 stays "2024"; the loop
        // does not stop early, so the last matching item is the one left selected.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (wheel.getAdapter().getItem(i).startsWith(String.format("%02d", value))) {
                wheel.setCurrentItem(i);
            }
        }
    }

    private static void pickSort(Activity list, int sortPosition) {
        // The sort dialog only exists after this click, so its widget_list is looked up
        // afterwards; sortPosition is the row index in that list.
        TestEnv.click(list.getWindow().getDecorView(), R.id.tv_sort);
        ListView orders = ShadowDialog.getLatestDialog().findViewById(R.id.widget_list);
        shadowOf(orders).performItemClick(sortPosition);
    }

    /** The dialog that BaseFragment or BaseActivity shows for a 50005 answer. */
    private static View defRateDialog() {
        // The check also needs tv_title, because the latest dialog may be another one without that
        // view.
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title text ties the dialog to the missing default-rate case; callers click its tv1
        // to reach the default-rate page.
        assertEquals("您还未配置下级代理商默认结算成本，是否前往？", text(dialog, R.id.tv_title));
        return dialog;
    }

    private static void waitFor(long millis) {
        // The end time is fixed once, so the condition stays false and the looper keeps running
        // for at least the given milliseconds.
        long end = System.currentTimeMillis() + millis;
        TestEnv.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void teamTabsShowCountsChartsAndTheRecommender() {
        openMain(TestEnv.MOBILE);
        // With the MOBILE account the team tab shows 2 agents; tv and tv1 hold its other two
        // counts.
        View team = tab(R.id.tv_tab2, "2");
        assertEquals("1", text(team, R.id.tv));
        assertEquals("3", text(team, R.id.tv1));
        // Each XTabLayout tab swaps the chart data: tabs 0, 1 and 2 sum to 2, 1 and 3.
        assertEquals(2f, chartSum(team), 0);
        XTabLayout tabs = team.findViewById(R.id.xTab);
        tabs.getTabAt(1).select();
        assertEquals(1f, chartSum(team), 0);
        tabs.getTabAt(2).select();
        assertEquals(3f, chartSum(team), 0);

        View recommend = tab(R.id.tv_tab1, "2");
        assertEquals("1", text(recommend, R.id.tv2));
        assertEquals("3", text(recommend, R.id.tv3));
        assertEquals("李四", text(recommend, R.id.tv_name));
        assertEquals("13800000000", text(recommend, R.id.tv_mobile));
        TestEnv.click(recommend, R.id.tv_call);
        // The call dialog shows the recommender's number, and its positive button starts an
        // ACTION_DIAL intent for that number.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("13800000000", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // Each link is checked only by which activity it starts.
        TestEnv.click(recommend, R.id.tv_mer);
        TestEnv.follow(InsActivity.class);
        TestEnv.click(recommend, R.id.tv_expand);
        TestEnv.follow(MyShareActivity.class);
    }

    @Test
    public void agentListShowsTheTeamsGainsOfTheDateRange() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(tab(R.id.tv_tab2, "2"), R.id.rl1);
        InsActivity agents = TestEnv.follow(InsActivity.class);
        // The row helper takes the expected number of rows and then the index of the row wanted.
        View row = TestEnv.row(agents.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("1", text(agents.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("ORG1002", text(row, R.id.tv));
        assertEquals("13800000002", text(row, R.id.tv3));
        assertEquals("新增代理商: 0", text(row, R.id.tv4));

        // The range picker opens on today: the partner trades of today.
        TestEnv.click(agents.getWindow().getDecorView(), R.id.bt);
        Dialog range = ShadowDialog.getLatestDialog();
        // Confirming at once keeps the default range the picker opens with.
        range.findViewById(R.id.widget_date_confirm).performClick();
        // findViewById on the list returns the first matching view, which is the first row's tv5.
        TextView amount = agents.findViewById(R.id.recyclerView).findViewById(R.id.tv5);
        TestEnv.idleUntil(() -> "团队交易额: 1000.00".equals(amount.getText().toString()));

        TestEnv.click(agents.getWindow().getDecorView(), R.id.bt);
        // The same dialog is reused; the range set here runs from 2024-05-01 to 2024-05-31, and
        // tv_start shows its begin date.
        pick(range, R.id.widget_begin_year, 2024);
        pick(range, R.id.widget_begin_month, 5);
        pick(range, R.id.widget_begin_day, 1);
        pick(range, R.id.widget_end_year, 2024);
        pick(range, R.id.widget_end_month, 5);
        pick(range, R.id.widget_end_day, 31);
        range.findViewById(R.id.widget_date_confirm).performClick();
        assertEquals("2024-05-01", text(agents.getWindow().getDecorView(), R.id.tv_start));
        TextView machines = agents.findViewById(R.id.recyclerView).findViewById(R.id.tv1);
        // Waiting on the first row's tv1 shows the reload has finished before the rest of the row
        // is read.
        TestEnv.idleUntil(() -> "新增机具: 1".equals(machines.getText().toString()));
        row = TestEnv.row(agents.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("新增商户: 1", text(row, R.id.tv2));
        assertEquals("新增代理商: 1", text(row, R.id.tv4));
        assertEquals("团队交易额: 0.00", text(row, R.id.tv5));
    }

    @Test
    public void agentListSortsAndLoadsTheNextPage() {
        // This account has 21 agents, so the first page holds 20 rows.
        openMain(TestEnv.UNVERIFIED_MOBILE);
        TestEnv.click(tab(R.id.tv_tab2, "21"), R.id.rl1);
        InsActivity agents = TestEnv.follow(InsActivity.class);
        RecyclerView list = agents.findViewById(R.id.recyclerView);
        assertEquals("ORG1003", text(TestEnv.row(list, 20, 0), R.id.tv));
        // Scrolling to the last of 20 rows asks for the next page, which adds the 21st item.
        list.scrollToPosition(19);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // Scrolling back binds row 0 again for the lookups below.
        list.scrollToPosition(0);

        pickSort(agents, 3);
        assertEquals("团队交易额", text(agents.getWindow().getDecorView(), R.id.tv_sort));
        // After a new sort the list reloads from its first page, 20 rows.
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("ORG3010", text(TestEnv.row(list, 20, 0), R.id.tv));
        assertEquals("团队交易额: 500.00", text(TestEnv.row(list, 20, 0), R.id.tv5));
        assertEquals("ORG3005", text(TestEnv.row(list, 20, 1), R.id.tv));
    }

    @Test
    public void agentRowOpensItsSettingsPage() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(tab(R.id.tv_tab2, "2"), R.id.rl1);
        InsActivity agents = TestEnv.follow(InsActivity.class);
        TestEnv.row(agents.findViewById(R.id.recyclerView), 1, 0).performClick();
        PayActivity settings = TestEnv.follow(PayActivity.class);
        // The settings page loads the stub server's agentSetting.html with the clicked row's sid.
        assertEquals(server.baseUrl() + "/files/agentSetting.html?sid=1002", loadedUrl(settings));
    }

    @Test
    public void organisationWithoutDefaultRateIsLedToItsPageFromTheShareButton() {
        openMain(TestEnv.UNVERIFIED_MOBILE);
        // tv_new on this account's team tab gets the 50005 answer, so the default-rate dialog
        // appears instead of sharing.
        TestEnv.click(tab(R.id.tv_tab2, "21"), R.id.tv_new);
        TestEnv.click(defRateDialog(), R.id.tv1);
        assertTrue(loadedUrl(TestEnv.follow(PayActivity.class)).endsWith("/files/defRateEdit.html"));
    }

    @Test
    public void directMerchantsSortAndLoadTheNextPage() {
        openMain(TestEnv.UNVERIFIED_MOBILE);
        TestEnv.click(tab(R.id.tv_tab2, "21"), R.id.rl2);
        DirMerActivity merchants = TestEnv.follow(DirMerActivity.class);
        RecyclerView list = merchants.findViewById(R.id.recyclerView);
        // The total view reads "21家", one more than the first page shows.
        assertEquals("小店01", text(TestEnv.row(list, 20, 0), R.id.tv));
        assertEquals("21家", text(merchants.getWindow().getDecorView(), R.id.tv_total));
        list.scrollToPosition(19);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(0);

        // Sort position 0 reorders the list so 小店21, with 210.00, comes first.
        pickSort(merchants, 0);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        View first = TestEnv.row(list, 20, 0);
        assertEquals("小店21", text(first, R.id.tv));
        assertEquals("交易金额: 210.00", text(first, R.id.tv1));
    }

    /** Page 0 of NewInsActivity: the mobile, the SMS code asked through the captcha dialog, the passwords. */
    private NewInsActivity fillAccountPage(String mobile, String password, boolean rightCode) {
        // The activity is built directly, so the login must already be stored or the main screen
        // opened.
        NewInsActivity add = Robolectric.buildActivity(NewInsActivity.class).setup().get();
        View root = add.getWindow().getDecorView();
        // Clearing recorded toasts makes awaitToast match only toasts shown by this form.
        ShadowToast.reset();
        TestEnv.type(root, R.id.ed, mobile);
        // The count click starts the captcha step, and the dialog is read only once a captcha code
        // exists.
        TestEnv.click(root, R.id.count);
        TestEnv.idleUntil(() -> TestEnv.captchaCode() != null);
        View dialog = TestEnv.shownDialogWith(R.id.ed_tu).getWindow().getDecorView();
        TestEnv.type(dialog, R.id.ed_tu, TestEnv.captchaCode());
        TestEnv.click(dialog, R.id.tv_next_dialog);
        TestEnv.awaitToast("短信验证码已发送");
        TestEnv.type(root, R.id.ed1, password);
        TestEnv.type(root, R.id.ed2, password);
        String code = TestEnv.smsCode(mobile);
        // A wrong code is "000000" unless the real code is "000000", in which case "111111", so it
        // always differs.
        TestEnv.type(root, R.id.ed3, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        // tv_next submits page 0; callers then wait for page 1 or for an error toast.
        TestEnv.click(root, R.id.tv_next);
        return add;
    }

    private static int currentPage(NewInsActivity add) {
        // cvp is the form's ViewPager: page 0 is the account page, page 1 the details page.
        return ((ViewPager) add.findViewById(R.id.cvp)).getCurrentItem();
    }

    /** On the details page: picks the organisation at the row of SeletctInsActivity (type 1). */
    private static void pickOrganisation(NewInsActivity add, int count, int row) {
        // tv on the details page opens SeletctInsActivity, and clicking a row there sends the
        // chosen organisation back to the form.
        TestEnv.click(add.getWindow().getDecorView(), R.id.tv);
        SeletctInsActivity organisations = TestEnv.follow(SeletctInsActivity.class);
        TestEnv.row(organisations.findViewById(R.id.recyclerView), count, row).performClick();
        returnResult(add, organisations);
    }

    @Test
    public void newPartnerIsAddedAndListed() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // The password 654321 has six characters, so it passes the length check shown in
        // partnerDetailsAreChecked.
        NewInsActivity add = fillAccountPage("13700009999", "654321", true);
        TestEnv.idleUntil(() -> currentPage(add) == 1);
        View root = add.getWindow().getDecorView();
        TestEnv.type(root, R.id.ed_name, "新伙伴服务部");
        pickOrganisation(add, 3, 0);
        assertEquals("示例代理服务部", text(root, R.id.tv));

        TestEnv.click(root, R.id.tv1);
        CityActivity provinces = TestEnv.follow(CityActivity.class);
        // Province, city and area pickers each start the next one.
        TestEnv.row(provinces.findViewById(R.id.recyclerView), 3, 1).performClick();
        City1Activity cities = TestEnv.follow(City1Activity.class);
        TestEnv.row(cities.findViewById(R.id.recyclerView), 2, 0).performClick();
        City2Activity areas = TestEnv.follow(City2Activity.class);
        TestEnv.row(areas.findViewById(R.id.recyclerView), 1, 0).performClick();
        // Results go back from the innermost picker outwards, so each caller has its choice before
        // it returns its own result.
        returnResult(cities, areas);
        returnResult(provinces, cities);
        returnResult(add, provinces);
        assertEquals("广东省 广州市 天河区", text(root, R.id.tv1));
        TestEnv.type(root, R.id.ed_address, "天河路1号");
        TestEnv.click(root, R.id.tv_build);
        TestEnv.awaitToast("新增伙伴成功");
        assertTrue(add.isFinishing());

        // After the add, the agent list holds 2 rows, with the new partner's mobile in row 1.
        InsActivity agents = Robolectric.buildActivity(InsActivity.class).setup().get();
        View row = TestEnv.row(agents.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("13700009999", text(row, R.id.tv3));
        // With type 2 the organisation list shows 3 rows, and the new partner is row 2.
        SeletctInsActivity organisations = Robolectric.buildActivity(SeletctInsActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals("新伙伴服务部", text(TestEnv.row(organisations.findViewById(R.id.recyclerView), 3, 2), R.id.tv));

        // A search that can't reach the server fails, and the next one is sent.
        EditText field = organisations.findViewById(R.id.ed);
        field.setText("王五");
        // While the server is down the search ends in the 连接异常 toast; after serverUp the same
        // search is sent again and returns one row.
        TestEnv.serverDown();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.awaitToast("连接异常");
        TestEnv.serverUp(TestEnv.MOBILE);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("王五服务部", text(TestEnv.row(organisations.findViewById(R.id.recyclerView), 1, 0), R.id.tv));
    }

    @Test
    public void existingAccountAndWrongSmsCodeStayOnTheFirstPage() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        NewInsActivity add = fillAccountPage("13800000002", "654321", true);
        // Existing mobile 13800000002 must not move the form on; the pause gives a wrong page
        // change time to show.
        waitFor(1500);
        assertEquals(0, currentPage(add));

        // A fresh activity is built, so the first attempt's state does not carry over.
        add = fillAccountPage("13700009999", "654321", false);
        TestEnv.awaitToast("短信验证码错误");
        assertEquals(0, currentPage(add));
    }

    @Test
    public void partnerDetailsAreChecked() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // The password "123" still reaches page 1, which shows the six-character check happens
        // only on the details page.
        NewInsActivity add = fillAccountPage("13700009999", "123", true);
        TestEnv.idleUntil(() -> currentPage(add) == 1);
        View root = add.getWindow().getDecorView();
        // The checks run in order: name, then organisation, then password length, each stopping
        // the build with its own toast.
        TestEnv.click(root, R.id.tv_build);
        TestEnv.awaitToast("请输入机构名称");
        TestEnv.type(root, R.id.ed_name, "新伙伴服务部");
        TestEnv.click(root, R.id.tv_build);
        TestEnv.awaitToast("请选择所属机构");
        pickOrganisation(add, 3, 1);
        TestEnv.click(root, R.id.tv_build);
        TestEnv.awaitToast("密码长度最少6位");
    }

    @Test
    public void organisationWithoutDefaultRateCannotAddAPartner() {
        // The main screen's home page keeps the address of the default-rate page.
        openMain(TestEnv.UNVERIFIED_MOBILE);
        NewInsActivity add = fillAccountPage("13700009999", "654321", true);
        TestEnv.idleUntil(() -> currentPage(add) == 1);
        View root = add.getWindow().getDecorView();
        TestEnv.type(root, R.id.ed_name, "新伙伴服务部");
        // This account's organisation list holds 20 rows.
        pickOrganisation(add, 20, 0);
        TestEnv.click(root, R.id.tv_build);
        TestEnv.click(defRateDialog(), R.id.tv1);
        assertTrue(loadedUrl(TestEnv.follow(PayActivity.class)).endsWith("/files/defRateEdit.html"));
    }

    @Test
    public void agentInfoShowsTheAgentOrRefusesAnUnknownOne() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // Id 1003 is a known agent; id 9999 below is not, and only its toast is checked.
        EditInsInfoActivity info = Robolectric.buildActivity(EditInsInfoActivity.class,
                new Intent().putExtra("id", 1003)).setup().get();
        View root = info.getWindow().getDecorView();
        // Waiting for tv to be non-empty shows the agent's data has arrived before the three
        // fields are compared.
        TestEnv.idleUntil(() -> text(root, R.id.tv).length() > 0);
        assertEquals("赵六服务部", text(root, R.id.tv));
        assertEquals("2024-05-02", text(root, R.id.tv2));
        assertEquals("13800000003", text(root, R.id.tv3));

        Robolectric.buildActivity(EditInsInfoActivity.class, new Intent().putExtra("id", 9999)).setup();
        TestEnv.awaitToast("代理商不存在");
    }
}
