/*
 * Robolectric tests that feed synthetic MotionEvents to the drag, scale and rotate listeners and
 * read the result back from the View's translation, scale and rotation. The drag test lays the
 * view out inside a padded FrameLayout, so the parent's bounds limit how far it can move. The
 * second test passes single-pointer events through the scale and rotation detectors. In that test
 * the pointer's distance from, and angle around, (0, 0) drives the change.
 */
package com.jaltevio.photostudio.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltevio.photostudio.gesture2.RotationDetector;
import com.jaltevio.photostudio.gesture2.ScaleDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with a fresh,
     * untransformed View.
     */
    View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Down time, event time and meta state are all 0, so only the action and the position differ
     * between events.
     */
    static MotionEvent at(int action, float x, float y) {
        return obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void dragKeepsTheCentreInsideTheParentsPadding() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.setPadding(10, 20, 30, 40);
        parent.addView(view, 50, 50);
        // OR-ing the size with EXACTLY builds a measure spec of exactly 200 px, and layout then
        // places the 50x50 child at the padding corner (10, 20).
        parent.measure(200 | View.MeasureSpec.EXACTLY, 200 | View.MeasureSpec.EXACTLY);
        parent.layout(0, 0, 200, 200);
        DragGestureListener drag = new DragGestureListener(view);
        drag.setDragEnabled(true);
        drag.setOffset(35, 45); // its centre, at (10, 20) + 25
        MotionEvent down = at(ACTION_DOWN, 100, 100);
        drag.onDown(down);
        drag.onScroll(down, at(ACTION_MOVE, 1000, 1000), 0, 0);
        // The finger ends far to the right and below, so movement is clamped: 200 - 30 - 35 = 135
        // moves the centre from 35 to 170, the inner right edge, and likewise 115 in y moves it to
        // 160.
        assertEquals(200 - 30 - 35, view.getTranslationX(), 0);
        assertEquals(200 - 40 - 45, view.getTranslationY(), 0);
        drag.onScroll(down, at(ACTION_MOVE, -1000, -1000), 0, 0);
        // Dragging far the other way clamps at the left and top padding: -25 brings the centre
        // from 35 to 10, and -25 in y brings it from 45 to 20.
        assertEquals(10 - 35, view.getTranslationX(), 0);
        assertEquals(20 - 45, view.getTranslationY(), 0);
    }

    @Test
    public void scaleStaysWithinHalfAndDoubleAndRotationWrapsAt360() {
        ScaleListener scale = new ScaleListener(view);
        scale.setScalingEnabled(true);
        ScaleDetector scaleDetector = new ScaleDetector(scale); // distance from (0, 0)
        scaleDetector.onTouchEvent(at(ACTION_DOWN, 10, 0));
        scaleDetector.onTouchEvent(at(ACTION_MOVE, 30, 0));
        // Each move scales by the ratio of its distance to the previous event's: 30 / 10 = 3 times
        // 1 is clamped to 2.
        assertEquals(2, view.getScaleX(), 0);
        scaleDetector.onTouchEvent(at(ACTION_MOVE, 1, 0));
        // 1 / 30 of 2 falls below the floor and is clamped to 0.5; checking scaleY shows both axes
        // are set.
        assertEquals(0.5, view.getScaleY(), 0);
        scaleDetector.onTouchEvent(at(ACTION_MOVE, 0, 1.5f));
        // 1.5 / 1 times the clamped 0.5 gives 0.75, so the ratio applies to the current clamped
        // scale, not to the starting distance.
        assertEquals(0.75, view.getScaleX(), 1e-6);

        RotateListener rotate = new RotateListener(view);
        rotate.setRotationEnabled(true);
        RotationDetector rotationDetector = new RotationDetector(rotate); // around (0, 0)
        // Starting at 300 makes the coming 90-degree turn pass 360.
        view.setRotation(300);
        rotationDetector.onTouchEvent(at(ACTION_DOWN, 10, 0));
        rotationDetector.onTouchEvent(at(ACTION_MOVE, 0, 10));
        // Moving from (10, 0) to (0, 10) turns 90 degrees around the origin, and 300 + 90 = 390
        // wraps to 30.
        assertEquals(30, view.getRotation(), 1e-4);
    }
}
