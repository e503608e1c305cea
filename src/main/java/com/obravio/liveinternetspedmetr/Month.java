/*
 * The month screen: one row a day of the current month, newest first. Today's row comes from the
 * "todaydata" counters, dated by their DATE; each earlier day's from what DataService recorded
 * under its date in the "monthdata" preferences.
 */
package com.obravio.liveinternetspedmetr;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Month extends BaseActivity {
    View childView;
    RecyclerView recyclerView;
    Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childView = getLayoutInflater().inflate(R.layout.activity_month, null);
        ll_body.addView(childView);
        tv_locname = (TextView) findViewById(R.id.tv_locname);
        tv_locname.setText("Month");
        font = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        tv_locname.setTypeface(font);
        recyclerView = (RecyclerView) findViewById(R.id.rv_month);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DataAdapter(monthData()));
    }

    private List<DataInfo> monthData() {
        SharedPreferences today = getSharedPreferences("todaydata", MODE_PRIVATE);
        SharedPreferences month = getSharedPreferences(DataService.MONTH_DATA, MODE_PRIVATE);
        String date = today.getString("DATE", new SimpleDateFormat(DataService.DAY_FORMAT, Locale.US).format(new Date()));
        List<DataInfo> rows = new ArrayList<DataInfo>();
        rows.add(row(date, today.getLong("WIFI_DATA", 0), today.getLong("MOBILE_DATA", 0)));
        // Dates are yyyy-MM-dd: the month's earlier days share the first eight characters.
        for (int day = Integer.parseInt(date.substring(8)) - 1; day > 0; day--) {
            String key = date.substring(0, 8) + String.format(Locale.US, "%02d", day);
            if (month.contains(key + "_WIFI")) {
                rows.add(row(key, month.getLong(key + "_WIFI", 0), month.getLong(key + "_MOBILE", 0)));
            }
        }
        return rows;
    }

    private static DataInfo row(String date, long wifi, long mobile) {
        DataInfo info = new DataInfo();
        info.date = date;
        info.wifi = DataService.megabytes(wifi);
        info.mobile = DataService.megabytes(mobile);
        info.total = DataService.megabytes(wifi + mobile);
        return info;
    }
}
