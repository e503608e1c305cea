/*
 * Refreshes every app widget whose id arrives in EXTRA_APPWIDGET_IDS, setting R.id.update in
 * widget_layout to a random number from 0 to 99. Each widget gets a tap action that broadcasts
 * ACTION_APPWIDGET_UPDATE with the same ids to TechWidgetProvider, so a tap starts another round.
 * The service stops itself once all ids are handled, and binding is not supported.
 */
package com.obravio.liveinternetspedmetr;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Random;

public class UpdateWidgetService extends Service {
        private static final String LOG = "de.vogella.android.widget.example";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        AppWidgetManager.getInstance(getApplicationContext());

        // A restart brings no intent, and a start without the ids extra names no widget: nothing
        // to update.
        if (intent == null || !intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
            stopSelf();
            return;
        }
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        for (int widgetId : appWidgetIds) {
            // Create some random data
            int number = (new Random().nextInt(100));

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.widget_layout);
            Log.i("WidgetExample", String.valueOf(number));
            // Set the text
            remoteViews.setTextViewText(R.id.update, String.valueOf(number));

            // Register an onClickListener
            Intent clickIntent = new Intent(getApplicationContext(), TechWidgetProvider.class);

            clickIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

            // Request code 0 with FLAG_UPDATE_CURRENT makes all widgets share one PendingIntent;
            // each iteration rewrites its extras with the same id array.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                    0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.update, pendingIntent);
            AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(widgetId, remoteViews);
        }

        // All updates run synchronously above, so the service can stop right after the loop.
        stopSelf();

        super.onStart(intent, startId);
    }
}
