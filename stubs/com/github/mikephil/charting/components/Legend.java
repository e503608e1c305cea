/* Stand-in for the MPAndroidChart library: the chart's legend. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class Legend {
    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public void setPosition(LegendPosition position) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
