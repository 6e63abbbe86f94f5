/*
 * Decelerating interpolator: 0 maps to 0, 1 to 1, and 0.5 already to 0.96875, so most movement
 * happens early.
 */
package com.jaltevio.promotion.http;

import android.view.animation.Interpolator;

public class EaseOutQuartInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
	    // fast to slow
	    // v = (s - 1)^5 + 1
		input -= 1.0f;
		return input * (input * input * input * input) + 1.0f;
	}

}
