/* Stand-in for the MPAndroidChart library: the settings both chart axes share. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid, label and dash settings do nothing here, unlike the library, which applies them when
 * drawing the axis.
 */
public abstract class AxisBase {
    protected final List<LimitLine> limitLines = new ArrayList<>();
    private float axisMinimum;
    private float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinValue(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaximum = max;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
