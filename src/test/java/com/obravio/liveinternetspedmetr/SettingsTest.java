/*
 * Exercises SettingsActivity's switches and rows. The status switch and the lock switch each save
 * a flag through AppPreferences and stop or start DataService. The test reads those stops and
 * starts back from Robolectric's record of service intents. The first test also builds
 * MainActivity to check that a cleared status flag keeps DataService from being started.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Class name compared with the component of each recorded start or stop intent.
     */
    private static final String SERVICE = DataService.class.getName();
    private Activity activity;
    private Switch status, lock;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        status = activity.findViewById(R.id.switchButton1);
        lock = activity.findViewById(R.id.switchButton3);
    }

    @Test
    public void statusSwitchStopsServiceCancelsNotificationAndStartsItAgain() {
        // On a real start the main screen has started DataService; its first sample posts the
        // speed notification.
        Robolectric.buildService(DataService.class).create();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(DataService.nid));
        // Cleared so the getNextStartedService calls below see only starts made after this point.
        shadowOf(activity).clearStartedServices();

        status.performClick();
        // The default here is true, so reading false proves that the click stored false, not that
        // the key is missing.
        assertFalse(AppPreferences.readBoolean(activity, AppPreferences.isStats, true));
        assertEquals(SERVICE, shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // service_status is a static flag on DataService that the switch clears as well as
        // stopping the service.
        assertFalse(DataService.service_status);
        assertNull(shadowOf(nm).getNotification(DataService.nid));
        // Reopening the main screen keeps DataService stopped; only the usage notification starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Notificaton.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // Null here means no second service, that is DataService, was started.
        assertNull(shadowOf(activity).getNextStartedService());

        status.performClick();
        // The default is false here for the same reason, so true must have been written.
        assertTrue(AppPreferences.readBoolean(activity, AppPreferences.isStats, false));
        assertEquals(SERVICE, shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void freshInstallSwitchesOnAndLockSwitchSavesAndStopsStartsService() {
        // With no stored preferences both switches start checked, so both default to on.
        assertTrue(status.isChecked());
        assertTrue(lock.isChecked());

        lock.performClick();
        assertFalse(AppPreferences.readBoolean(activity, AppPreferences.isLock, true));
        assertEquals(SERVICE, shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertTrue(lock.isClickable());

        lock.performClick();
        assertTrue(AppPreferences.readBoolean(activity, AppPreferences.isLock, false));
        assertEquals(SERVICE, shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rowsOpenSystemDataUsageAndThemePicker() {
        activity.findViewById(R.id.datalimit).performClick();
        Intent data = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings", data.getComponent().getPackageName());
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", data.getComponent().getClassName());

        activity.findViewById(R.id.color).performClick();
        assertEquals(ThemeColorChanger.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A device without the data-usage screen gets a toast, not a crash.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.datalimit).performClick();
        assertEquals("Data usage settings not available", ShadowToast.getTextOfLatestToast());
    }
}
