package com.dorrinix.hkrt.sharebenifit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.activity.MyShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that the main pages open and that the first commit lacked, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestEnv.startServer();
        TestEnv.storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView homeTitle = main.findViewById(R.id.home_title);
        TestEnv.idleUntil(() -> homeTitle.getText().length() > 0);
    }

    @Test
    public void homeShareOpensThePosters() {
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        TestEnv.click(home, R.id.tv8);
        MyShareActivity share = TestEnv.follow(MyShareActivity.class);
        RecyclerView posters = share.findViewById(R.id.recyclerView);
        assertEquals(2, posters.getAdapter().getItemCount());
    }
}
