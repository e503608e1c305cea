/*
 * Drives the navigation drawer of SettingsActivity under Robolectric. setUp opens the drawer with
 * the menu button and lets its slide finish, and each test then clicks a drawer row and checks
 * what the activity did. click performs the click, drains the main looper and returns the next
 * activity start that Robolectric recorded. screenOf reduces that intent to the class name of its
 * target.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private Activity activity;
    private DrawerLayout drawer;

    /** Robolectric draws no frames, so the drawer's slide is run here, frame by frame. */
    static void settle(DrawerLayout drawer) {
        // 40 steps of 16 ms move the clock about 640 ms, and computeScroll advances the drawer's
        // scroller after each step. The final idle runs whatever was posted at the end.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        // Every test starts from an open drawer; menuButtonOpensThenClosesDrawer asserts this
        // first.
        activity.findViewById(R.id.iv_menu).performClick();
        settle(drawer);
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Null when the click started no activity, so screenOf would throw NullPointerException
        // for a row that opens nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String screenOf(int row) {
        return click(row).getComponent().getClassName();
    }

    @Test
    public void menuButtonOpensThenClosesDrawer() {
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.left_menu)));
        // A second click on the menu button closes the open drawer, and settle must run again
        // before isDrawerOpen reports false.
        click(R.id.iv_menu);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        assertEquals(MainActivity.class.getName(), screenOf(R.id.ll_check));
        assertEquals(Month.class.getName(), screenOf(R.id.ll_month));
        assertEquals(Graph.class.getName(), screenOf(R.id.ll_graph));
        assertEquals(SettingsActivity.class.getName(), screenOf(R.id.ll_setting));
    }

    @Test
    public void shareRowStartsTextChooser() {
        Intent chooser = click(R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void rateAndMoreRowsViewTheStore() {
        Intent rate = click(R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=" + activity.getPackageName()));
        assertEquals(Intent.ACTION_VIEW, click(R.id.ll_more).getAction());
    }

    @Test
    public void footerFinishesTask() {
        click(R.id.footer);
        assertTrue(activity.isFinishing());
    }
}
