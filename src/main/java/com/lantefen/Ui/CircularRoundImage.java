package com.lantefen.Ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Member picture drawn inside a circle: the image is clipped to the largest circle centred in the
 * view.
 */
public class CircularRoundImage extends ImageView {

    private final Path circle = new Path();

    public CircularRoundImage(Context context) {
        super(context);
    }

    public CircularRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
