/*
 * Rotates a target view by the angles a RotationDetector reports, once setRotationEnabled(true)
 * has been called.
 */
package com.jaltevio.photostudio.gesture;

import android.view.View;

import com.jaltevio.photostudio.gesture2.RotationDetector;
import com.jaltevio.photostudio.gesture2.RotationListener;

public class RotateListener implements RotationListener {

	private View target;
	private boolean enabled = false;
	private float rotation;

	public RotateListener(View target) {
		this.target = target;
	}

	@Override
	public void onRotationStart() {
		// Reads the view's rotation again at each start, so rotation set elsewhere between
		// gestures is kept.
		rotation = target.getRotation();
	}

	@Override
	public void onRotationChanged(RotationDetector rotationDetector) {
		if (enabled) {
			// Each reported angle is added to the running total; % then maps 370 to 10, while -370
			// stays negative as -10.
			rotation += rotationDetector.getAngle();
			rotation %= 360;
			target.setRotation(rotation);
		}
	}

	public void setRotationEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
