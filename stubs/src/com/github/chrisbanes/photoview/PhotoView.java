/*
 * Stand-in for PhotoView (served only by JitPack, which this build can't reach): the zoomable image
 * view of the COVID-19 advisory and code-of-honour screens, here a plain ImageView that fits the picture.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
