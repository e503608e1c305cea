/*
 * Starts the Notificaton service once with today's counters in the todaydata preferences. It then
 * checks the notification posted under USAGE_ID and that the service stopped itself afterwards.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificatonTest {

    @Test
    public void notifiesTodaysUsageAndStops() {
        Context context = RuntimeEnvironment.getApplication();
        // 1 MB mobile plus 3 × 512 KB = 1.5 MB wifi gives the 2.5 MB in the title.
        context.getSharedPreferences("todaydata", Context.MODE_PRIVATE).edit()
                .putLong("MOBILE_DATA", 1024 * 1024).putLong("WIFI_DATA", 3 * 512 * 1024).commit();

        // startCommand passes flags 0 and start id 1 to onStartCommand.
        Notificaton service = Robolectric.buildService(Notificaton.class).create().startCommand(0, 1).get();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(Notificaton.USAGE_ID);
        assertEquals("Today's usage: 2.5 MB", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Mobile 1 MB   Wifi 1.5 MB", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
