/*
 * Plain holder for one row's date, wifi, mobile and total text, displayed by DataAdapter.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Context;

public class DataInfo {
    Context context;
    protected String date;
    protected String mobile;
    protected String total;
    protected String wifi;
}
