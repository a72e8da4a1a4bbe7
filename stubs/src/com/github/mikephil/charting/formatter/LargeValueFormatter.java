/*
 * Stand-in for MPAndroidChart's LargeValueFormatter: shortens large values with k, m, b or t, for
 * example 1500000 becomes "1.5m".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        int i = 0;
        while (Math.abs(value) >= 1000 && i < SUFFIX.length - 1) {
            value /= 1000;
            i++;
        }
        return new DecimalFormat("###.#").format(value) + SUFFIX[i];
    }
}
