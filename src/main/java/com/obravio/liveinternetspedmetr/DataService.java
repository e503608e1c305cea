/*
 * Background speed and usage meter. While it runs it samples TrafficStats once a second: the
 * growth of the received and sent byte counters is the download and upload speed, which goes to
 * StoredData, to speed, to the speed notification and to the home-screen widget. The growth of
 * the mobile counters is added to today's MOBILE_DATA and the rest to WIFI_DATA in the
 * "todaydata" preferences; on a new day the old day's two totals are recorded under its date in
 * the "monthdata" preferences, for the Month screen, and today's start again from 0.
 */
package com.obravio.liveinternetspedmetr;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataService extends Service {
    public static boolean service_status;
    public static boolean notification_status = true;
    public static NotificationManager notificationManager;
    public static int nid = 1;
    /**
     * The current total speed, download and upload, in KB/s.
     */
    public static long speed;
    static final String CHANNEL_ID = "speed";
    static final String MONTH_DATA = "monthdata";
    /**
     * The date format of todaydata's DATE and of the day keys in monthdata, such as 2026-03-15.
     */
    static final String DAY_FORMAT = "yyyy-MM-dd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastRx, lastTx, lastMobileRx, lastMobileTx;
    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            sample();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = notificationManager(this);
        if (!StoredData.isSetData) {
            StoredData.setZero();
        }
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        lastMobileRx = TrafficStats.getMobileRxBytes();
        lastMobileTx = TrafficStats.getMobileTxBytes();
        service_status = true;
        handler.postDelayed(sampler, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sampler);
        service_status = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sample() {
        long rx = TrafficStats.getTotalRxBytes(), tx = TrafficStats.getTotalTxBytes();
        long mobileRx = TrafficStats.getMobileRxBytes(), mobileTx = TrafficStats.getMobileTxBytes();
        long download = growth(rx, lastRx), upload = growth(tx, lastTx);
        long mobile = growth(mobileRx, lastMobileRx) + growth(mobileTx, lastMobileTx);
        lastRx = rx;
        lastTx = tx;
        lastMobileRx = mobileRx;
        lastMobileTx = mobileTx;

        StoredData.downloadSpeed = download;
        StoredData.uploadSpeed = upload;
        StoredData.downloadList.add(download);
        StoredData.uploadList.add(upload);
        while (StoredData.downloadList.size() > StoredData.SAMPLES) {
            StoredData.downloadList.remove(0);
            StoredData.uploadList.remove(0);
        }
        speed = (download + upload) / 1024;
        countUsage(mobile, Math.max(0, download + upload - mobile));

        if (notification_status) {
            notificationManager.notify(nid, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("Download " + Graph.speedText(download) + "   Upload " + Graph.speedText(upload))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .build());
        }

        Intent widgetUpdate = new Intent(this, TechWidgetProvider.class);
        widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(this)
                .getAppWidgetIds(new ComponentName(this, TechWidgetProvider.class)));
        sendBroadcast(widgetUpdate);
    }

    /**
     * Counters that went back (a reset) or are unsupported give no growth.
     */
    private static long growth(long now, long last) {
        return Math.max(0, now - last);
    }

    private void countUsage(long mobile, long wifi) {
        SharedPreferences today = getSharedPreferences("todaydata", MODE_PRIVATE);
        String date = new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date());
        String day = today.getString("DATE", date);
        long mobileData = today.getLong("MOBILE_DATA", 0);
        long wifiData = today.getLong("WIFI_DATA", 0);
        if (!day.equals(date)) {
            getSharedPreferences(MONTH_DATA, MODE_PRIVATE).edit()
                    .putLong(day + "_MOBILE", mobileData)
                    .putLong(day + "_WIFI", wifiData)
                    .apply();
            mobileData = 0;
            wifiData = 0;
        }
        today.edit()
                .putString("DATE", date)
                .putLong("MOBILE_DATA", mobileData + mobile)
                .putLong("WIFI_DATA", wifiData + wifi)
                .apply();
    }

    /**
     * The notification manager, with the app's notification channel made where Android needs one.
     */
    static NotificationManager notificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Speed and usage",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    /**
     * Bytes as megabytes, the way MainActivity shows them: 1572864 becomes "1.5 MB".
     */
    static String megabytes(long bytes) {
        return new DecimalFormat("#.##").format(bytes / (1024.0 * 1024)) + MainActivity.MEGABYTE;
    }
}
