/* Stand-in for the MPAndroidChart library: one labelled line; styling is ignored. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Every styling setter here does nothing, unlike the library, which keeps each setting for drawing
 * the line.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleColorHole(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }
}
