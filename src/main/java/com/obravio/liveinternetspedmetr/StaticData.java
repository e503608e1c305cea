/*
 * Keeps one process-wide boolean flag, ismain, which starts out false.
 */
package com.obravio.liveinternetspedmetr;

public class StaticData {
    public static boolean ismain = false;
}
