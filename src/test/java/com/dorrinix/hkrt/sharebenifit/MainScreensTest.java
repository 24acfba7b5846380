/*
 * Opens MainActivity with a stored login and checks the screens its pages lead to. These are the
 * tab pages after the activity is recreated, the share posters, a direct merchant's detail,
 * transferring terminals to an organisation, and the real-name prompt shown to an unverified user.
 * Main pages are taken from MainActivity's fragment manager by index, and each following screen is
 * captured with TestEnv.follow before its views are read. The literal counts, names and amounts
 * are what the server started in setUp returns for these mobiles.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.dorrinix.hkrt.sharebenifit.activity.DirMerActivity;
import com.dorrinix.hkrt.sharebenifit.activity.DirMerDetailActivity;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TerminalGuanActivity;

import com.dorrinix.hkrt.sharebenifit.fragment.PageFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens that the main pages open and that the first commit lacked, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    private void openMain(String mobile) {
        main = TestEnv.openMain(mobile);
    }

    private View page(int index) {
        // Indexes into every fragment the manager holds, so it relies on the tab pages coming
        // first, in tab order. In these tests index 0 is the home page, and indexes 2 and 3 are
        // the pages that tv_tab2 and tv_tab3 show.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void recreatedMainKeepsOneSetOfPagesAndSwitchesThem() {
        TestEnv.storeLogin(TestEnv.MOBILE);
        // recreate() destroys and rebuilds the activity. Only fragments in the fl_main container
        // are counted, so a count of four shows that recreation did not leave a second set of
        // pages.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main) {
                pages.add(f);
            }
        }
        assertEquals(4, pages.size());
        main.findViewById(R.id.tv_tab3).performClick();
        // isShown needs the view and every parent to be visible, so the switch is checked both
        // ways: page 3 shown and page 0 hidden.
        TestEnv.idleUntil(() -> pages.get(3).getView().isShown());
        assertFalse(pages.get(0).getView().isShown());
    }

    @Test
    public void homeShareOpensThePosters() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(page(0), R.id.tv8);
        MyShareActivity share = TestEnv.follow(MyShareActivity.class);
        RecyclerView posters = share.findViewById(R.id.recyclerView);
        assertEquals(2, posters.getAdapter().getItemCount());
    }

    @Test
    public void directMerchantRowOpensItsDetail() {
        openMain(TestEnv.MOBILE);
        main.findViewById(R.id.tv_tab2).performClick();
        TestEnv.idleUntil(() -> page(2).isShown());
        TestEnv.click(page(2), R.id.rl2);
        DirMerActivity merchants = TestEnv.follow(DirMerActivity.class);
        TestEnv.row(merchants.findViewById(R.id.recyclerView), 3, 1).performClick();

        DirMerDetailActivity detail = TestEnv.follow(DirMerDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv);
        // The detail screen fills in after its request returns, so the name is awaited before
        // either text is compared.
        TestEnv.idleUntil(() -> name.getText().length() > 0);
        assertEquals("便利店B", name.getText().toString());
        assertEquals("历史交易金额: 1200.00", ((TextView) detail.findViewById(R.id.tv5)).getText().toString());
    }

    @Test
    public void selectedTerminalsAreTransferredToTheChosenOrganisation() {
        openMain(TestEnv.MOBILE);
        TestEnv.click(page(0), R.id.tv6);
        TestEnv.click(TestEnv.follow(TerminalGuanActivity.class).getWindow().getDecorView(), R.id.tv_guan2);
        HuaboActivity transfer = TestEnv.follow(HuaboActivity.class);
        View selectPage = null;
        for (Fragment tab : transfer.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last PageFragment among the activity's fragments. If there is
            // none it stays null, and the next line fails with a NullPointerException.
            selectPage = tab instanceof PageFragment ? tab.getView() : selectPage;
        }
        RecyclerView terminals = selectPage.findViewById(R.id.recyclerView);
        TestEnv.row(terminals, 5, 0).performClick();
        TestEnv.row(terminals, 5, 1).performClick();
        // Each row tap adds one terminal to the selection, so two taps make the counter read two.
        assertEquals("已选 2 台", ((TextView) selectPage.findViewById(R.id.tv_num)).getText().toString());
        TestEnv.click(selectPage, R.id.tv_huabo);

        SeletctInsActivity organisations = TestEnv.follow(SeletctInsActivity.class);
        TestEnv.row(organisations.findViewById(R.id.recyclerView), 2, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.awaitToast("划拨成功");
        // After the success toast the terminal list is awaited until it holds three items.
        TestEnv.idleUntil(() -> terminals.getAdapter().getItemCount() == 3);
    }

    @Test
    public void unverifiedUserIsLedIntoTheRealPersonCheck() {
        openMain(TestEnv.UNVERIFIED_MOBILE);
        TestEnv.click(page(0), R.id.tv6);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // For this mobile, tv6 on the home page is gated by a dialog that asks for real-name
        // verification first.
        assertEquals("请先完成实名认证", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The verification stand-in never passes.
        TestEnv.awaitToast("实名认证未通过");
    }
}
