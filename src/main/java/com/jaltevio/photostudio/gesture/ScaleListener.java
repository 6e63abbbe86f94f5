/*
 * Scales a target view evenly on both axes by the factor a ScaleDetector reports, clamped to 0.5
 * through 2.0, after setScalingEnabled(true).
 */
package com.jaltevio.photostudio.gesture;

import android.view.View;

import com.jaltevio.photostudio.gesture2.ScaleDetector;

public class ScaleListener implements com.jaltevio.photostudio.gesture2.ScaleListener {

	private View target;
	private float maxScale = 2.0f;
	private float minScale = 0.5f;
	private boolean scalingEnabled = false;

	public ScaleListener(View target) {
		this.target = target;
	}

	@Override
	public void onScaleStart() {
	}

	@Override
	public void onScaleChanged(ScaleDetector scaleDetector) {
		if (scalingEnabled) {
			// Compounds the reported factor with the current X scale, and Y copies X; for example
			// 1.5 times 1.6 gives 2.4, which is clamped to 2.0.
			float scaleFactor = scaleDetector.getScale() * target.getScaleX();
			if (scaleFactor > maxScale)
				scaleFactor = maxScale;
			if (scaleFactor < minScale)
				scaleFactor = minScale;
			target.setScaleX(scaleFactor);
			target.setScaleY(scaleFactor);
		}
	}

	public void setScalingEnabled(boolean scalingEnabled) {
		this.scalingEnabled = scalingEnabled;
	}
}
