/*
 * Runs DataService under Robolectric with ShadowTrafficStats standing in for the system counters.
 * Each test sets the counters, starts the service, and moves the main looper on one second at a
 * time through second(). It then checks StoredData, DataService.speed, the todaydata and monthdata
 * preferences, and the speed notification. reset() restores the static fields that tests share.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTrafficStats.class)
public class DataServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void reset() {
        // With isSetData false, onCreate calls setZero, so each test starts from 300 zero samples
        // instead of the last test's lists.
        StoredData.isSetData = false;
        DataService.notification_status = true;
        DataService.speed = 0;
        // These are the baseline counts that onCreate stores as the last values, so they must be
        // set before start().
        ShadowTrafficStats.set(50_000, 20_000, 9_000, 3_000);
    }

    private static ServiceController<DataService> start() {
        // onCreate posts the first sample one second ahead.
        return Robolectric.buildService(DataService.class).create().startCommand(0, 1);
    }

    /** Adds growth to the counters, then lets one second pass. */
    private static void second(long rx, long tx, long mobileRx, long mobileTx) {
        ShadowTrafficStats.set(ShadowTrafficStats.totalRx + rx, ShadowTrafficStats.totalTx + tx,
                ShadowTrafficStats.mobileRx + mobileRx, ShadowTrafficStats.mobileTx + mobileTx);
        // The sampler reposts itself 1000 ms on, so one second of idling runs exactly one sample.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    @Test
    public void samplesSpeedsUsageAndNotification() {
        start();
        second(2048, 1024, 1024, 0);
        // Total rx falls from 52048 to 2048 and gives growth 0. The lower value becomes the new
        // last, so the next second's +4096 counts in full.
        second(-50_000, 512, -9_000, 0); // total rx and mobile rx go back: no growth
        second(4096, 1024, 0, 1024);

        assertEquals(4096L, (long) StoredData.downloadSpeed);
        assertEquals(1024L, (long) StoredData.uploadSpeed);
        assertEquals(300, StoredData.downloadList.size());
        // The three newest samples, with the 297 starting zeros still before them.
        assertEquals(Arrays.asList(2048L, 0L, 4096L), StoredData.downloadList.subList(297, 300));
        assertEquals(Arrays.asList(1024L, 512L, 1024L), StoredData.uploadList.subList(297, 300));
        // (4096 + 1024) / 1024 = 5 by integer division.
        assertEquals(5, DataService.speed);

        SharedPreferences day = prefs("todaydata");
        assertEquals(today, day.getString("DATE", null));
        // Mobile growth is 1024 in the first second, 0 in the second, and 1024 in the third.
        assertEquals(2048, day.getLong("MOBILE_DATA", -1));
        // The wifi share each second is total minus mobile: 3072−1024, then 512−0, then 5120−1024.
        assertEquals(2048 + 512 + 4096, day.getLong("WIFI_DATA", -1));

        Notification n = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(DataService.nid);
        assertEquals("Download 4 KB/s   Upload 1 KB/s", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newDayMovesOldTotalsToMonthData() {
        // commit writes at once, so the past DATE is stored before the service's first sample
        // reads it.
        prefs("todaydata").edit().putString("DATE", "2020-01-15")
                .putLong("MOBILE_DATA", 700).putLong("WIFI_DATA", 900).commit();
        start();
        second(3072, 0, 1024, 0);

        // That first sample sees a DATE other than today and records the stored totals under the
        // old date.
        assertEquals(700, prefs("monthdata").getLong("2020-01-15_MOBILE", -1));
        assertEquals(900, prefs("monthdata").getLong("2020-01-15_WIFI", -1));
        SharedPreferences day = prefs("todaydata");
        assertEquals(today, day.getString("DATE", null));
        assertEquals(1024, day.getLong("MOBILE_DATA", -1));
        // Today's counts restart from 0: 1024 mobile, and 3072 − 1024 = 2048 wifi.
        assertEquals(2048, day.getLong("WIFI_DATA", -1));
    }

    @Test
    public void destroyedServiceStopsSampling() {
        ServiceController<DataService> controller = start();
        assertTrue(DataService.service_status);
        second(1024, 0, 0, 0);
        controller.destroy();
        assertFalse(DataService.service_status);

        second(8192, 8192, 0, 0);
        second(8192, 8192, 0, 0);
        // destroy removed the sampler, so the later counter growth is never sampled.
        assertEquals(1024L, (long) StoredData.downloadSpeed);
        assertEquals(300, StoredData.downloadList.size());
        assertEquals(1024L, (long) StoredData.downloadList.get(299));
    }
}
