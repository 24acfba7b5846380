package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.type;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.activity.TixianActivity;
import com.dorrinix.hkrt.sharebenifit.activity.TixianDetailActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.req.InfoReq;
import com.dorrinix.hkrt.sharebenifit.widget.PassWordLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs #33-#41: withdrawal, its records and detail, the wallet, and the bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the digits into the password boxes of the dialog shown last. */
    private static void typePassword(String digits) {
        PassWordLayout boxes = ShadowDialog.getLatestDialog().findViewById(R.id.passLayout);
        for (char c : digits.toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + c - '0';
            boxes.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
    }

    private static String withdrawable() {
        return MyApplication.getAppComponent().getDataHelper().myTixian(new InfoReq()).blockingFirst().getBody().getAmount();
    }

    private TixianActivity openWithdrawal() {
        openMain(TestEnv.MOBILE);
        click(page(0), R.id.tv7);
        TixianActivity tixian = TestEnv.follow(TixianActivity.class);
        TestEnv.idleUntil(() -> text(tixian.getWindow().getDecorView(), R.id.tv_yu).equals("112.70元"));
        return tixian;
    }

    @Test
    public void withdrawalWithThePaymentPasswordShowsItsDetail() {
        TixianActivity tixian = openWithdrawal();
        View screen = tixian.getWindow().getDecorView();
        assertEquals("提现至：中国工商银行", text(screen, R.id.tv));
        type(screen, R.id.ed, "20");
        assertEquals("手续费：2.12元", text(screen, R.id.tv_draw));
        click(screen, R.id.tv_tixian);
        assertEquals("￥20", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_amount));
        typePassword("112233");
        TestEnv.awaitToast("提现申请已提交");

        TixianDetailActivity detail = TestEnv.follow(TixianDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        assertEquals("￥20.00", text(shown, R.id.tv));
        assertEquals("中国工商银行 尾号0000", text(shown, R.id.tv1));
        assertEquals("￥2.12", text(shown, R.id.tv2));
        assertEquals("92.70", withdrawable());
    }
}
