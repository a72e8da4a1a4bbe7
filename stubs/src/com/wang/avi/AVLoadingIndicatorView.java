/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), a loading-animation view that no reachable
 * registry serves. It is a plain indeterminate ProgressBar; smoothToShow/smoothToHide only show
 * and hide it.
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
        setVisibility(View.VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(View.GONE);
    }
}
