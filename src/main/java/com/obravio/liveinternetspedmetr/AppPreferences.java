/*
 * Wraps one SharedPreferences file, named by PREF_NAME, in static typed read and write helpers
 * keyed by the string constants below. Each write gets a fresh editor through getEditor, puts one
 * value and commits it at once, so a later read sees it. Each read returns the caller's default
 * when the key is absent.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * 0 is Context.MODE_PRIVATE, so only this app can open the file.
     */
    public static final int MODE = 0;
    public static final String PREF_NAME = "TchPref";
    public static String isLock = "islock";
    public static String isStats = "isstatus";
    public static String isColor = "iscolor";
    /**
     * Key for the saved colour name that BaseActivity and DataAdapter compare against values such
     * as col_blue and col_def.
     */
    public static String colorCode = "colBLue";

    public static void writeBoolean(Context context, String key, boolean value) {
        // commit() writes to disk synchronously on the calling thread, and its returned success
        // flag is dropped here and in the other write helpers.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
