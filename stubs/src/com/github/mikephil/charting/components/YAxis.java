/*
 * Stand-in for MPAndroidChart's YAxis: spaceTop is the room above the highest bar, in percent of
 * the range.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
