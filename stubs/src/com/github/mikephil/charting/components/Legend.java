/*
 * Stand-in for MPAndroidChart's Legend: where the series labels go. The stand-in chart draws them
 * in a row along the top.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    float textSize = 10f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
