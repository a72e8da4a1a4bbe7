package com.lantefen.Scrach;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scratch area of the card popup (adapter_popup_scrach): the same scratchable prize text as the
 * card rows use.
 */
public class ScratchTextView1 extends ScratchTextView {

    public ScratchTextView1(Context context) {
        super(context);
    }

    public ScratchTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
