/*
 * Tells whether the device is online, so that the screens set up ads only then.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MyApicheck {

    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
