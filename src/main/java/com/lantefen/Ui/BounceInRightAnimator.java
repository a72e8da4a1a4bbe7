/*
 * Slides the view in from the right, starting at measured plus layout width, overshooting to -30
 * then 10 before 0, while fading in.
 */
package com.lantefen.Ui;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInRightAnimator extends BaseViewAnimator {

	@Override
	public void prepare(View target) {

		getAnimatorAgent()
				.playTogether(
				ObjectAnimator.ofFloat(target, "translationX", target.getMeasuredWidth() + target.getWidth(), -30, 10, 0),
						ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1));

	}
}
