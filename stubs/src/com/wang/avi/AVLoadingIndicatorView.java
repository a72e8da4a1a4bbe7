/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), a loading-animation view that no registry
 * serves. It draws a plain indeterminate spinner; smoothToShow/smoothToHide fade it in and out.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothToShow() {
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f);
    }

    public void smoothToHide() {
        animate().alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
    }
}
