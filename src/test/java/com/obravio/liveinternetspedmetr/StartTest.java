/*
 * Follows the launch path. SplashActivity stores the default theme flags, and after exactly 3 s of
 * simulated time it starts MainActivity and finishes itself. The intent it started is then used to
 * build MainActivity, which shows zero usage.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSavesDefaultThemeThenOpensMainAfterThreeSeconds() {
        // The ripple's endless animation would otherwise move the clock past 3 s during setup.
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppPreferences.readBoolean(splash, AppPreferences.isColor, false));
        assertEquals("col_def", AppPreferences.readString(splash, AppPreferences.colorCode, ""));

        // 2999 ms is one tick short of the delay, so nothing has started yet; the next 1 ms
        // reaches 3000 ms.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so MainActivity receives the extras the splash sent.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("0 MB", ((TextView) main.findViewById(R.id.text_total)).getText().toString());
        assertEquals("Speed Check", ((TextView) main.findViewById(R.id.tv_locname)).getText().toString());
    }
}
