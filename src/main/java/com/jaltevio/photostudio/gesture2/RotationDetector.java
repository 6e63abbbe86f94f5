/*
 * Turns single-pointer touch events into a rotation angle around a settable pivot and reports each
 * step to a RotationListener. ACTION_DOWN calls onRotationStart and records the touch's starting
 * angle. Each ACTION_MOVE sets angle to the current angle minus that start, then calls
 * onRotationChanged, where getAngle() is read.
 */
package com.jaltevio.photostudio.gesture2;

import android.view.MotionEvent;

public class RotationDetector {
    private RotationListener listener;
    private double startAngle;
    private double angle;
    private int pivotX = 0;
    private int pivotY = 0;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    // Angle in degrees of the touch point around the pivot
    private double computeAngle(MotionEvent event) {
        // atan2 yields (-180, 180]; screen y grows downward, so positive angles run clockwise.
        // Example: pivot (100,100) and touch (100,200) give atan2(100, 0) = 90.
        double x = event.getX() - pivotX;
        double y = event.getY() - pivotY;
        return Math.atan2(y, x) * 180 / Math.PI;
    }

    public float getAngle() {
        return (float) angle;
    }

    public void setPivot(int x, int y) {
        pivotX = x;
        pivotY = y;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The callback runs before the start angle is measured, so a listener may call
                // setPivot here and have it used for this gesture.
                listener.onRotationStart();
                startAngle = computeAngle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                angle = computeAngle(event) - startAngle;
                listener.onRotationChanged(this);
                break;
            default:
                break;
        }
        return true;
    }
}
