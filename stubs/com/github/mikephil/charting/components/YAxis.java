/* Stand-in for the MPAndroidChart library: a vertical axis with its limit lines. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
