package com.lantefen.Ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that shows its picture cut to a circle, as member and profile photos are shown.
 * The picture is scaled to fill the circle and centred. Drawables that are not bitmaps are drawn
 * as they are.
 */
public class CircularRoundImage extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularRoundImage(Context context) {
        super(context);
    }

    public CircularRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularRoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth(), height = getHeight();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null
                || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int size = Math.min(width, height);
        Bitmap square = ScalingUtilities.createScaledBitmap(bitmap, size, size, ScalingUtilities.ScalingLogic.CROP);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.translate((width - size) / 2f, (height - size) / 2f);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.restore();
    }
}
