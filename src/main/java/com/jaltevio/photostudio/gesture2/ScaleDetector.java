/*
 * Turns single-pointer touch events into incremental scale factors: the ratio of the touch point's
 * distance from a focus point between consecutive moves. ACTION_DOWN calls onScaleStart and stores
 * the starting distance. Each ACTION_MOVE stores current/previous as the factor, keeps the current
 * distance for the next step and calls onScaleChanged, where getScale() is read.
 */
package com.jaltevio.photostudio.gesture2;

import android.view.MotionEvent;

public class ScaleDetector {
    private ScaleListener listener;
    private double lastDistance;
    private double scaleFactor;
    private int focusX = 0;
    private int focusY = 0;
    private float offsetX = 0;
    private float offsetY = 0;

    public ScaleDetector(ScaleListener listener) {
        this.listener = listener;
    }

    // Distance of the raw touch point from the offset focus point
    private double computeDistance(MotionEvent event) {
        // Raw screen coordinates are used, so focus plus offset must be expressed in screen space
        // too.
        double x = event.getRawX() - (focusX + offsetX);
        double y = event.getRawY() - (focusY + offsetY);

        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    public float getScale() {
        return (float) scaleFactor;
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public void setFocus(int x, int y) {
        focusX = x;
        focusY = y;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Called before the distance is measured, so setFocus or setOffset made here take
                // effect for this gesture.
                listener.onScaleStart();
                lastDistance = computeDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                double current = computeDistance(event);
                // The factor is per move, not cumulative: distances 100, 150, 150 give 1.5 then
                // 1.0. Multiplying successive factors gives the total scale.
                scaleFactor = current / lastDistance;
                lastDistance = current;
                listener.onScaleChanged(this);
                break;
            default:
                break;
        }
        return true;
    }
}
