/*
 * Slides the view in from one width to its left, overshooting to 30 then -10 before resting at 0,
 * while fading in.
 */
package com.lantefen.Ui;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInLeftAnimator extends BaseViewAnimator {

	@Override
	public void prepare(View target) {

		getAnimatorAgent()
				.playTogether(
					ObjectAnimator.ofFloat(target, "translationX", -target.getWidth(), 30, -10, 0),
						ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1));
	}

}
