/*
 * Seeds the two preference files that Month reads, then checks the rows its RecyclerView shows.
 * todaydata holds the current day, and monthdata holds earlier days keyed by date plus _WIFI or
 * _MOBILE. Today's row comes first, followed by that month's stored days, newest first.
 */
package com.obravio.liveinternetspedmetr;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonthTest {
    /**
     * Byte counts are written as multiples of this so that rows read in MB: 3 * MB / 2 shows as
     * "1.5 MB".
     */
    private static final long MB = 1024 * 1024;

    @Test
    public void listsTodayThenThisMonthsRecordedDaysNewestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("todaydata", Context.MODE_PRIVATE).edit()
                .putString("DATE", "2026-03-15").putLong("WIFI_DATA", 3 * MB / 2).putLong("MOBILE_DATA", MB).commit();
        context.getSharedPreferences("monthdata", Context.MODE_PRIVATE).edit()
                .putLong("2026-03-02_WIFI", 0).putLong("2026-03-02_MOBILE", MB / 2)
                .putLong("2026-03-14_WIFI", 2 * MB).putLong("2026-03-14_MOBILE", 0)
                .putLong("2026-02-28_WIFI", MB).putLong("2026-02-28_MOBILE", MB).commit();

        Month month = Robolectric.buildActivity(Month.class).setup().get();
        RecyclerView list = month.findViewById(R.id.rv_month);

        assertEquals("Month", ((TextView) month.findViewById(R.id.tv_locname)).getText().toString());
        // The 2026-02-28 entry is outside today's month, 2026-03, so it gives no row: 3 rows, not
        // 4.
        assertEquals(3, list.getAdapter().getItemCount());
        assertRow(list.getChildAt(0), "2026-03-15", "1.5 MB", "1 MB", "2.5 MB");
        // Each total is wifi plus mobile: 2 + 0 = 2 MB here, and 1.5 + 1 = 2.5 MB in today's row.
        assertRow(list.getChildAt(1), "2026-03-14", "2 MB", "0 MB", "2 MB");
        assertRow(list.getChildAt(2), "2026-03-02", "0 MB", "0.5 MB", "0.5 MB");
    }

    @Test
    public void freshInstallShowsTodayAtZero() {
        // With no stored preferences the list still holds today's row, with its totals at zero.
        Month month = Robolectric.buildActivity(Month.class).setup().get();
        RecyclerView list = month.findViewById(R.id.rv_month);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("0 MB", text(list.getChildAt(0), R.id.total));
    }

    private static void assertRow(View row, String date, String wifi, String mobile, String total) {
        assertEquals(date, text(row, R.id.id_date));
        assertEquals(wifi, text(row, R.id.id_wifi));
        assertEquals(mobile, text(row, R.id.mobile));
        assertEquals(total, text(row, R.id.total));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
