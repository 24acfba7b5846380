/*
 * Runs StartActivity under Robolectric in two starting states. With nothing stored, an agreement
 * dialog appears and its positive button leads to LoginActivity. With a stored login, MainActivity
 * opens with four pages and each tab is visited in turn. After each screen, show() lays out the
 * view tree at screen size, draws it to a PNG and returns its visible texts, which the assertions
 * search. NATIVE graphics mode is what lets drawing produce real pixels.
 */
package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrinix.hkrt.sharebenifit.activity.LoginActivity;
import com.dorrinix.hkrt.sharebenifit.activity.StartActivity;
import com.dorrinix.hkrt.sharebenifit.fragment.FourFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.HomeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.ThreeFragment;
import com.dorrinix.hkrt.sharebenifit.fragment.TwoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the launcher StartActivity against the server stand-in. Prints the texts of each screen
 * it reaches and writes a PNG of it to target/start-*.png (README: mvn -B test -Dtest=AppStartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    @Before
    public void setUp() {
        // Runs before each test, so both tests start against a server set up by TestEnv.
        TestEnv.startServer();
    }

    @Test
    public void freshInstallShowsAgreementThenLogin() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        // The agreement is the latest dialog StartActivity showed, so its decor view holds the
        // agreement text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View dialogView = dialog.getWindow().getDecorView();
        assertTrue(show("agreement", dialogView).contains("《用户协议》"));

        // Tapping the positive button gives the consent that moves the flow on to LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = TestEnv.follow(LoginActivity.class);
        assertTrue(show("login", login.getWindow().getDecorView()).contains("登录"));
        // The SDKs started after 同意 (Umeng with its asms library) show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedTokenOpensMainWithFourTabs() throws Exception {
        // The test expects this stored login to send StartActivity straight to MainActivity, with
        // no agreement dialog.
        TestEnv.storeLogin(TestEnv.MOBILE);
        Robolectric.buildActivity(StartActivity.class).setup();
        MainActivity main = TestEnv.follow(MainActivity.class);
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // Fragments are listed in the order they were added: the home page first and visible, then
        // one page per tab.
        assertTrue(pages.get(0) instanceof HomeFragment && pages.get(0).isVisible());
        assertTrue(pages.get(1) instanceof TwoFragment && pages.get(2) instanceof ThreeFragment
                && pages.get(3) instanceof FourFragment);
        TextView home = main.findViewById(R.id.home_title);
        // The page data arrives asynchronously, so the test idles until the home title has text
        // before capturing.
        TestEnv.idleUntil(() -> home.getText().length() > 0);
        assertTrue(show("main", main.getWindow().getDecorView()).contains("我的"));

        // Each tab shows its page with the data the server gave it.
        int[] tabs = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
        // For each tab, the view whose text shows that its page has loaded. tv_name appears twice
        // because each lookup runs inside that page's own view.
        int[] loaded = {R.id.tv_name, R.id.tv_total, R.id.tv_name};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Tab i opens page i + 1, because page 0 is the home page.
            Fragment page = pages.get(i + 1);
            TextView text = page.getView().findViewById(loaded[i]);
            TestEnv.idleUntil(() -> page.isVisible() && text.getText().length() > 0);
            show("main-tab" + (i + 1), main.getWindow().getDecorView());
        }
    }

    /** Prints the visible texts of the screen, writes its PNG and returns the texts. */
    private static String show(String name, View root) throws Exception {
        // 1080 x 1920 px is the configured 360dp x 640dp screen at xxhdpi, 3 px per dp. The height
        // is AT_MOST so a dialog keeps its own shorter height.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, w, root.getMeasuredHeight());
        // At least 1px high, because createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // A white base, so transparent areas such as a dialog's surroundings come out white in the
        // PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved from the working directory of the test run.
        File out = new File("target/start-" + name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== screen " + name + " (" + out + ")\n" + texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view's whole subtree is skipped, so hidden pages add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are gathered depth-first in child order, one per line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
