/* Stand-in for the MPAndroidChart library: the horizontal axis. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Its setters do nothing, unlike the library's.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
