/*
 * Stand-in for MPAndroidChart's AxisBase: the range, labels and look of a chart axis.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {

    float minimum = Float.NaN;
    float maximum = Float.NaN;
    float granularity = 1f;
    float textSize = 10f;
    boolean enabled = true;
    boolean drawGridLines = true;
    boolean centerAxisLabels;
    ValueFormatter formatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean center) {
        centerAxisLabels = center;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }
}
