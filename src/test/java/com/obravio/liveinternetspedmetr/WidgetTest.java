/*
 * Checks how widget text is updated. ShadowTrafficStats supplies the byte counters, and
 * ShadowWidgetManager handles updates addressed to the whole provider. setUp sets DataService's
 * static fields, zeroes the counters and creates two TechWidgetProvider widgets. One test lets
 * DataService take a sample and show it on both widgets; the other runs UpdateWidgetService over
 * the widget ids.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTrafficStats.class, ShadowWidgetManager.class})
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;
    private int[] ids;

    @Before
    public void setUp() {
        StoredData.isSetData = false;
        DataService.notification_status = true;
        DataService.speed = 100; // the new widgets show it: out of UpdateWidgetService's 0..99
        ShadowTrafficStats.set(0, 0, 0, 0);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        ids = widgets.createWidgets(TechWidgetProvider.class, R.layout.widget_layout, 2);
    }

    private TextView text(int id) {
        return widgets.getViewFor(id).findViewById(R.id.update);
    }

    @Test
    public void dataServiceSampleShowsSpeedOnWidgets() {
        Robolectric.buildService(DataService.class).create().startCommand(0, 1);
        // The counters rise by 2048 received and 1024 sent, 3072 bytes in all, before the
        // one-second sample runs; the widgets are then expected to show 3.
        ShadowTrafficStats.set(2048, 1024, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        for (int id : ids) {
            assertEquals("3", text(id).getText().toString());
        }
        // A tap on the speed asks the provider for an update of those widgets.
        shadowOf(app).clearBroadcastIntents();
        text(ids[1]).performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(TechWidgetProvider.class.getName(), sent.getComponent().getClassName());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.getAction());
        // The update covers both ids, not only the tapped widget.
        assertArrayEquals(ids, sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void updateWidgetServiceUpdatesEachIdAndStops() {
        // Before the service runs, the widgets still show 100 from setUp. That value is outside
        // the 0..99 range the service writes, so the later check cannot pass on the old text.
        assertEquals("100", text(ids[0]).getText().toString());
        Intent intent = new Intent(app, UpdateWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        UpdateWidgetService service = Robolectric.buildService(UpdateWidgetService.class, intent)
                .create().startCommand(0, 1).get();

        for (int id : ids) {
            String shown = text(id).getText().toString();
            // One or two digits, since the value the service shows is not set by the test.
            assertTrue(shown, shown.matches("[0-9]{1,2}"));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
