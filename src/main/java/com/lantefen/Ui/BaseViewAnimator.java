package com.lantefen.Ui;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An entrance animation for a view: a subclass fills the animator set in prepare, and animate
 * plays it on the target over one second.
 */
public abstract class BaseViewAnimator {
    private AnimatorSet animatorSet = new AnimatorSet();

    public abstract void prepare(View target);

    public void animate(View target) {
        animatorSet = new AnimatorSet();
        prepare(target);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    public AnimatorSet getAnimatorAgent() {
        return animatorSet;
    }
}
