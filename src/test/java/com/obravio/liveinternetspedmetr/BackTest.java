/*
 * Checks SettingsActivity's back press under Robolectric. An open drawer takes the press first.
 * Two presses 4 s apart finish the activity, but presses 6 s apart do not. A set StaticData.ismain
 * opens MainActivity and clears the flag instead.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    private Activity activity;

    @Before
    public void setUp() {
        // StaticData.ismain is static and lives across tests in the same process, so it is cleared
        // before each test and again after it.
        StaticData.ismain = false;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StaticData.ismain = false;
    }

    @Test
    public void backClosesOpenDrawerWithoutFinishing() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.iv_menu).performClick();
        DrawerTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        DrawerTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The press only closed the drawer; it did not count toward leaving.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoPressesWithinFiveSecondsFinish() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Four seconds is inside the window in which a second press finishes the activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoPressesSixSecondsApartDoNotFinish() {
        activity.onBackPressed();
        // Six seconds is past that window, so the second press counts as a new first press.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pendingMainFlagOpensMainAndClearsFlag() {
        StaticData.ismain = true;
        activity.onBackPressed();
        // With the flag set, back goes to the main screen rather than toward exiting.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StaticData.ismain);
        assertFalse(activity.isFinishing());
    }
}
