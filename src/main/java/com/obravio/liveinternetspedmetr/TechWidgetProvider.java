/*
 * Drives a home-screen widget that shows the speed value held by DataService. onReceive turns any
 * broadcast that carries extras into a fresh onUpdate for every instance of the widget. onUpdate
 * stores its Context in a static field, and updatewidget depends on that field, so onUpdate must
 * run at least once before updatewidget is called.
 */
package com.obravio.liveinternetspedmetr;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Random;

public class TechWidgetProvider extends AppWidgetProvider
{
    private static final String ACTION_CLICK ="ACTION_CLICK";
    /**
     * These static fields are shared by all calls. context is set in onUpdate and read by
     * updatewidget.
     */
    public static RemoteViews remoteViews;
    static Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Any broadcast with extras looks up all of this provider's widget ids again and reruns
        // onUpdate for them. This includes the update broadcasts sent when a widget is clicked.
        if(intent.getExtras()!=null){
            AppWidgetManager appWidgetManager =
                    AppWidgetManager.getInstance(context);
            int[] widgetIds =   appWidgetManager.getAppWidgetIds(
                    new ComponentName(context.getPackageName(),
                            TechWidgetProvider.class.getName()));
            onUpdate(context, appWidgetManager, widgetIds);

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        this.context=context;
        ComponentName thisWidget = new ComponentName(context, TechWidgetProvider.class);
        appWidgetManager.getAppWidgetIds(thisWidget);
        // The view is rebuilt on each call and pushed to every instance by ComponentName, so all
        // widgets show the same text.
        remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_layout);

        Intent intent = new Intent(context, TechWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        PendingIntent pendingIntent =  PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Concatenating with "" turns DataService.speed into the text shown on the widget.
        remoteViews.setTextViewText(R.id.update,DataService.speed+"");
        // A tap on the speed sends the update broadcast above, which refreshes the widget.
        remoteViews.setOnClickPendingIntent(R.id.update, pendingIntent);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, remoteViews);

    }


    /**
     * For each id, this shows a random whole number from 0 to 99, because nextInt(100) excludes
     * 100. It also makes a click on the text send an update broadcast for all the ids. Every
     * widget uses request code 0 with FLAG_UPDATE_CURRENT, so they share one PendingIntent whose
     * extras are replaced each time.
     */
    public static void updatewidget( int [] appWidgetIds)
    {
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context.getApplicationContext());
        int widgetId;
        for (int i=0; i<appWidgetIds.length; i++) {
            widgetId = appWidgetIds[i];
            Random random = new Random();
            int number = random.nextInt(100);
            RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(),
                    R.layout.widget_layout);
            Log.i("WidgetExample", String.valueOf(number));

            views.setTextViewText(R.id.update, String.valueOf(number));

            Intent intent = new Intent(context.getApplicationContext(),
                    TechWidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.update, pendingIntent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

}
