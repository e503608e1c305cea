/*
 * Process-wide speed samples shared by DataService, which records them, and MainActivity and
 * Graph, which read them. Each list holds one sample a second in bytes per second, oldest first.
 */
package com.obravio.liveinternetspedmetr;

import java.util.ArrayList;
import java.util.List;

public class StoredData {
    /**
     * How many samples the lists keep; Graph's x axis spans 0 to 299.
     */
    static final int SAMPLES = 300;
    public static List<Long> downloadList = new ArrayList<Long>();
    public static List<Long> uploadList = new ArrayList<Long>();
    public static Long downloadSpeed = 0L;
    public static Long uploadSpeed = 0L;
    public static boolean isSetData;

    /**
     * Fills both lists with SAMPLES zero samples and zeroes both speeds.
     */
    public static void setZero() {
        downloadList = new ArrayList<Long>();
        uploadList = new ArrayList<Long>();
        for (int i = 0; i < SAMPLES; i++) {
            downloadList.add(0L);
            uploadList.add(0L);
        }
        downloadSpeed = 0L;
        uploadSpeed = 0L;
        isSetData = true;
    }
}
