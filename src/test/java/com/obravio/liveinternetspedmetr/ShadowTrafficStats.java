/*
 * Replaces the four TrafficStats byte counters with static fields that tests set through set, so
 * code reading them sees chosen totals.
 */
package com.obravio.liveinternetspedmetr;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** TrafficStats with byte counters that the tests set. */
@Implements(TrafficStats.class)
public class ShadowTrafficStats {
    /**
     * Static, so the values last between tests unless set again, as WidgetTest does in setUp.
     */
    static long totalRx, totalTx, mobileRx, mobileTx;

    /**
     * Argument order: total received, total sent, mobile received, mobile sent.
     */
    static void set(long rx, long tx, long mRx, long mTx) {
        totalRx = rx;
        totalTx = tx;
        mobileRx = mRx;
        mobileTx = mTx;
    }

    @Implementation
    protected static long getTotalRxBytes() {
        return totalRx;
    }

    @Implementation
    protected static long getTotalTxBytes() {
        return totalTx;
    }

    @Implementation
    protected static long getMobileRxBytes() {
        return mobileRx;
    }

    @Implementation
    protected static long getMobileTxBytes() {
        return mobileTx;
    }
}
