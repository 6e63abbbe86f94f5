/*
 * Callbacks a RotationDetector makes at touch-down and on each move.
 */
package com.jaltevio.photostudio.gesture2;

public interface RotationListener {
    void onRotationStart();
    void onRotationChanged(RotationDetector detector);
}
