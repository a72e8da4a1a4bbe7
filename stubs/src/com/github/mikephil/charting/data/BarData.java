/*
 * Stand-in for MPAndroidChart's BarData: the series of a bar chart, the bar width and the grouping
 * of the i-th bars of every series side by side.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> sets;
    private float barWidth = 0.85f;
    private ValueFormatter formatter;
    private boolean highlightEnabled = true;

    public BarData(BarDataSet... sets) {
        this.sets = Arrays.asList(sets);
    }

    public List<BarDataSet> getDataSets() {
        return sets;
    }

    public int getDataSetCount() {
        return sets.size();
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** The width one group takes on the x axis: every series' bar and space, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return sets.size() * (barWidth + barSpace) + groupSpace;
    }

    /** Puts the i-th entries of all series side by side in group i, the groups starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < sets.size(); s++) {
            List<BarEntry> entries = sets.get(s).getValues();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2f
                        + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
            }
        }
    }
}
