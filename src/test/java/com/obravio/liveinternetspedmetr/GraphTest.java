/*
 * Checks the Graph screen's periodic refresh against values placed in StoredData's static fields.
 * setUp resets those fields and sets the current speeds, and each test fills one sample. open then
 * starts the activity and waits until the refresh thread has posted to the main looper. Because
 * this state is static, setUp calls setZero first, and tearDown pauses the controller so the
 * thread ends before the next test.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {
    private ActivityController<Graph> controller;
    private LineChart chart;

    @Before
    public void setUp() {
        StoredData.setZero();
        // 1536 bytes per second is 1.5 × 1024 and reads back as "1.5 KB/s"; 512 is below 1024 and
        // reads "512 B/s".
        StoredData.downloadSpeed = 1536L;
        StoredData.uploadSpeed = 512L;
    }

    @After
    public void tearDown() {
        controller.pause(); // ends the refresh thread; a second pause is harmless
    }

    /** Opens Graph and lets its refresh thread post once. */
    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(Graph.class).setup();
        chart = controller.get().findViewById(R.id.lineChart);
        // Thread.sleep waits in real time for the background thread, and idleMainLooper then runs
        // whatever that thread posted to the main looper.
        waitAndIdle(300);
    }

    private static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    private void assertReadouts(String download, String upload) {
        assertEquals(download, ((TextView) controller.get().findViewById(R.id.text_download)).getText().toString());
        assertEquals(upload, ((TextView) controller.get().findViewById(R.id.text_upload)).getText().toString());
    }

    @Test
    public void refreshShowsSpeedsSamplesAndPeakBand() throws InterruptedException {
        // Download sample 120 gets 200 × 1024 = 204800 bytes. The chart shows it as 200, in KB
        // units, and it becomes the peak band.
        StoredData.downloadList.set(120, 200 * 1024L);
        StoredData.uploadList.set(7, 64 * 1024L);
        open();

        assertReadouts("1.5 KB/s", "512 B/s");
        assertEquals(256f, chart.getAxisLeft().getAxisMaximum(), 0f); // setGraph alone says 512
        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
        LimitLine peak = chart.getAxisLeft().getLimitLines().get(0);
        assertEquals(200f, peak.getLimit(), 0f);
        assertEquals("200 KB/s", peak.getLabel());

        LineData data = chart.getData();
        assertEquals(2, data.getDataSetCount());
        assertEquals("Upload", data.getDataSetByIndex(0).getLabel());
        assertEquals("Download", data.getDataSetByIndex(1).getLabel());
        // Each data set has 300 entries, one per sample slot, so sample indices 120 and 7 set
        // above are also the entry indices.
        assertEquals(300, data.getDataSetByIndex(1).getEntryCount());
        assertEquals(200f, data.getDataSetByIndex(1).getEntryForIndex(120).getY(), 0f);
        assertEquals(64f, data.getDataSetByIndex(0).getEntryForIndex(7).getY(), 0f);
    }

    @Test
    public void peakFromOneMegabyteIsLabelledInMegabytes() throws InterruptedException {
        // 2048 KB is 2 MB, so the label switches to MB, while the band's value stays in KB (2048).
        StoredData.uploadList.set(42, 2048 * 1024L);
        open();

        LimitLine peak = chart.getAxisLeft().getLimitLines().get(0);
        assertEquals(4096f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(2048f, peak.getLimit(), 0f);
        assertEquals("2 MB/s", peak.getLabel());
    }

    @Test
    public void pausedScreenStopsRefreshing() throws InterruptedException {
        open();
        controller.pause();
        waitAndIdle(1500); // the thread ends after its current sleep
        StoredData.downloadSpeed = 3L * 1024 * 1024;
        StoredData.uploadSpeed = 2048L;
        // The second wait gives the new speeds another 1.5 s; unchanged readouts show that no
        // refresh ran after pause.
        waitAndIdle(1500);

        assertReadouts("1.5 KB/s", "512 B/s");
    }
}
