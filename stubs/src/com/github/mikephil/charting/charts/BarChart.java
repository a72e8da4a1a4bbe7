/*
 * Stand-in for MPAndroidChart's BarChart (MPAndroidChart is served only by JitPack): a view that
 * draws the bars of its data, each series in its colour, scaled to the axis ranges, with the
 * series labels along the top. Zoom, highlight, shadows and axis labels are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0) {
            return;
        }
        float half = data.getBarWidth() / 2f, xMax = 0, yMax = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMax = Math.max(xMax, e.getX() + half);
                yMax = Math.max(yMax, e.getY());
            }
        }
        float xMin = Float.isNaN(xAxis.getAxisMinimum()) ? 0 : xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) {
            xMax = xAxis.getAxisMaximum();
        }
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        yMax = Math.max(yMax * 1.1f, yMin + 1);
        float textSize = getResources().getDisplayMetrics().density * 12;
        float top = textSize * 2, height = getHeight() - top;
        float x = 0;
        paint.setTextSize(textSize);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, textSize / 2, x + textSize, textSize * 1.5f, paint);
            canvas.drawText(set.getLabel(), x + textSize * 1.3f, textSize * 1.4f, paint);
            x += textSize * 2 + paint.measureText(set.getLabel());
        }
        float scaleX = getWidth() / Math.max(xMax - xMin, 1e-3f);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float y = top + height * (1 - (Math.max(e.getY(), yMin) - yMin) / (yMax - yMin));
                canvas.drawRect((e.getX() - half - xMin) * scaleX, y, (e.getX() + half - xMin) * scaleX, getHeight(), paint);
            }
        }
    }
}
