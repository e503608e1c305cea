/* Stand-in for the MPAndroidChart library: a labelled marker line at one axis value. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * Every styling setter here does nothing, unlike the library, which keeps each setting for
 * drawing.
 */
public class LimitLine {
    public enum LimitLabelPosition {
        LEFT_TOP
    }

    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public void setLineWidth(float width) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setLineColor(int color) {
    }
}
