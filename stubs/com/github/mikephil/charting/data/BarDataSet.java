// Stand-in for MPAndroidChart's BarDataSet (not served by Maven Central): entries and their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private int[] colors = {0xFF42A5F5};

    // The label would only show in a legend, which the stand-in does not draw.
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    // Colours repeat over the entries.
    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
