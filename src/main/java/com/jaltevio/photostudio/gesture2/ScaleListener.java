/*
 * Callbacks a ScaleDetector makes at touch-down and on each move.
 */
package com.jaltevio.photostudio.gesture2;

public interface ScaleListener {
    void onScaleStart();
    void onScaleChanged(ScaleDetector detector);
}
