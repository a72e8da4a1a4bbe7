/*
 * Scroll view that also turns vertical drags into calls to IncentiveAccountActivity.goUpMotion or
 * goDownMotion. mLastY is the reference Y: a touch-down sets it, and each time the finger has
 * moved 60 pixels up or down from it, the matching call fires and the reference moves to the
 * current Y.
 */
package com.lantefen.Ui;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.lantefen.IncentiveAccountActivity;

public class CustomNestedScrollIncentiveAccount extends NestedScrollView {
    /**
     * Reference Y in this view's coordinates, compared against each move and lift.
     */
    float mLastY;
    Context context;

    public CustomNestedScrollIncentiveAccount(Context context) {
        super(context);
    }

    public CustomNestedScrollIncentiveAccount(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollIncentiveAccount(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setContext(Context c) {
        context = c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_HOVER_MOVE:
                Log.d("teste", "Action was ACTION_HOVER_MOVE");
                break;
            // A new touch starts from its own Y, so travel is never measured from an earlier
            // gesture.
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();

                if (mLastY - ev.getY() > 60) {

                    Log.v("teste", "ACTION_DOWN up");
                    IncentiveAccountActivity.goUpMotion();
                    mLastY = ev.getY();
                } else if (mLastY - ev.getY() < -60) {

                    Log.v("teste", "ACTION_DOWN down");
                    IncentiveAccountActivity.goDownMotion();
                    mLastY = ev.getY();
                }

                break;

            // A lift runs the same test as a move, reporting any last stretch of travel not yet
            // reported.
            case MotionEvent.ACTION_UP:
                if (mLastY - ev.getY() >= 60) {
                    Log.v("teste", "ACTION_UP up");
                    IncentiveAccountActivity.goUpMotion();
                    mLastY = ev.getY();
                } else if (mLastY - ev.getY() < -60) {

                    Log.v("teste", "ACTION_UP down");
                    IncentiveAccountActivity.goDownMotion();
                    mLastY = ev.getY();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                Log.d("teste", "Action was CANCEL");
                break;
            case MotionEvent.ACTION_OUTSIDE:
                Log.d("teste", "Movement occurred outside bounds " +
                        "of current screen element");
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, down at y=500 then a move to 430: 500-430=70 is at least 60, so
                // goUpMotion fires and the reference becomes 430; a move on to 420 gives 10 and
                // fires nothing.
                if (mLastY - ev.getY() >= 60) {

                    Log.v("teste", "moving up");
                    IncentiveAccountActivity.goUpMotion();
                    mLastY = ev.getY();
                } else if (mLastY - ev.getY() < -60) {

                    Log.v("teste", "moving down");
                    IncentiveAccountActivity.goDownMotion();
                    mLastY = ev.getY();
                }

                break;


        }
        // The event always reaches NestedScrollView, so normal scrolling continues alongside the
        // callbacks.
        return super.onTouchEvent(ev);

    }
}
