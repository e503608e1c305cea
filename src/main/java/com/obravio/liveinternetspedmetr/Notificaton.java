/*
 * Posts one notification of today's usage, mobile, wifi and total, from the "todaydata"
 * preferences that DataService keeps, and stops itself.
 */
package com.obravio.liveinternetspedmetr;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class Notificaton extends Service {
    /**
     * An id apart from DataService.nid, which starts at 1, so this usage notice and the ongoing
     * speed notification can both show without one replacing the other.
     */
    static final int USAGE_ID = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = getSharedPreferences("todaydata", MODE_PRIVATE);
        // Missing keys read as 0, so before DataService has counted anything the notice shows zero
        // megabytes for each line.
        long mobile_data = preferences.getLong("MOBILE_DATA", 0);
        long wifi_data = preferences.getLong("WIFI_DATA", 0);
        // Going through DataService.notificationManager makes the speed channel on Android 8 and
        // later before this notice is posted on it.
        DataService.notificationManager(this).notify(USAGE_ID, new NotificationCompat.Builder(this, DataService.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Today's usage: " + DataService.megabytes(mobile_data + wifi_data))
                .setContentText("Mobile " + DataService.megabytes(mobile_data) + "   Wifi " + DataService.megabytes(wifi_data))
                .build());
        // One notice per start: the service stops at once, and START_NOT_STICKY keeps the system
        // from restarting it after it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
