/*
 * Scroller that runs every scroll for its own fixed 1000 ms, with the given interpolator, whatever
 * duration a caller passes.
 */
package com.jaltevio.promotion.http;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
	private int duration = 1000;

	public FixedDurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is ignored in favour of the field, so a call asking for a specific
		// time still takes one second.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
