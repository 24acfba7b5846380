package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.bean.LoginReq;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Shared by the tests: the server stand-in on 127.0.0.1 (fresh seed data for each test, on one port,
 * since the app builds its HTTP client once), waiting for Rx results on the main looper, and following
 * the screens the app starts.
 */
final class TestEnv {
    static final String MOBILE = "13800000001";
    /** A second seed account, not real-name verified. */
    static final String UNVERIFIED_MOBILE = "13800000002";
    static final String PASSWORD = "123456";
    private static StubServer server;
    private static int port;

    private TestEnv() {
    }

    static StubServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port);
        port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        System.setProperty("api.host", server.baseUrl());
        HttpModule.setToken(null);
        // Screens of earlier tests are never destroyed, so they stay on the default EventBus and would
        // answer this test's events: each test gets a new one.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Stops the server stand-in: requests fail to connect until serverUp. */
    static void serverDown() {
        server.stop();
    }

    /**
     * Starts the server stand-in again on its port, with fresh seed data, and logs the account in anew.
     * Requests sent while it was down are let fail first.
     */
    static void serverUp(String mobile) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server = StubServer.start(port);
        storeLogin(mobile);
    }

    /** Logs a seed account in through the data layer and stores its token, as LoginActivity does. */
    static void storeLogin(String mobile) {
        LoginReq req = new LoginReq();
        req.setMobile(mobile);
        req.setPassword(PASSWORD);
        String token = MyApplication.getAppComponent().getDataHelper().login(req).blockingFirst().getBody().getToken();
        SPUtils.put(RuntimeEnvironment.getApplication(), "isFirstOpenApp", false);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
    }

    /** Logs the seed account in and opens MainActivity once the home answer (the notices) has come. */
    static MainActivity openMain(String mobile) {
        storeLogin(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home answer also tells the gates whether the user is real-name verified.
        ViewGroup notices = main.findViewById(R.id.view_flipper);
        idleUntil(() -> notices.getChildCount() > 0);
        return main;
    }

    /** Runs the main looper until cond holds; the Rx io threads post their results to it. */
    static void idleUntil(BooleanSupplier cond) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30_000;
        main.idle();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            main.poll(50);
            // Lets frames and short delays (layout of lists, dialogs) run as well.
            main.idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits for the app to start an activity of that class, and brings it up. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Waits for a toast with that text. */
    static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void type(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** Waits until the list shows count rows, and returns the row at position. */
    static View row(RecyclerView list, int count, int position) {
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String smsCode(String mobile) {
        return server.smsCode(mobile);
    }

    static String captchaCode() {
        return server.captchaCode();
    }

    /** What the server now holds for the seed account. */
    static com.google.gson.JsonObject account(String mobile) {
        return server.account(mobile);
    }

    /** Makes the server offer a newer version; returns its APK's bytes. */
    static byte[] offerUpgrade() {
        return server.offerUpgrade();
    }

    /** The newest dialog on screen that holds the view (a loading dialog may show beside it). */
    static Dialog shownDialogWith(int id) {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = d.isShowing() && d.findViewById(id) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a child view of a list row where it lies, as a finger would (the rows' child clicks listen to touches). */
    static void tap(RecyclerView list, View child) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(child, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        idleUntil(() -> true);
    }
}
