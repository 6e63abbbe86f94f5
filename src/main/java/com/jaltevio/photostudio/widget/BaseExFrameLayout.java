/*
 * Shows one paster over the photo and turns touches on it into moves, rotations and scaling.
 * onTouchEvent decides on each ACTION_DOWN whether the touch began on the corner handle. If it
 * did, events go to the rotation and scale detectors; otherwise the drag listener moves the
 * paster. Every event also reaches the GestureDetector in screen coordinates. Selection is the
 * view's own selected state: dispatchDraw draws the frame and handle only while it is set.
 * handleSingleTapUp, deselect and refresh change it, and the PasterListener keeps one paster
 * selected.
 */
package com.jaltevio.photostudio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.fragment.PasterListener;
import com.jaltevio.photostudio.gesture.DragGestureListener;
import com.jaltevio.photostudio.gesture.RotateListener;
import com.jaltevio.photostudio.gesture.ScaleListener;
import com.jaltevio.photostudio.gesture2.RotationDetector;
import com.jaltevio.photostudio.gesture2.ScaleDetector;

/**
 * A paster over the photo: its content, and a selection frame with a handle in the bottom right corner while it is
 * selected. A drag moves it inside its parent; a drag of the handle rotates and scales it around its centre.
 */
public class BaseExFrameLayout extends FrameLayout {

    /**
     * Draws both the frame rectangle and the handle circle as 1 dp white strokes.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted when the view is built, so ScreenUtils.init must already have run. The handle
     * circle has a diameter of handleSize, and its touch zone is the last 2 x handleSize in each
     * direction.
     */
    private final int handleSize = AppConstants.toPixels(12);

    private GestureDetector gestureDetector;
    private DragGestureListener dragListener;
    private RotationDetector rotationDetector;
    private RotateListener rotateListener;
    private ScaleDetector scaleDetector;
    private ScaleListener scaleListener;
    /**
     * Decided once on ACTION_DOWN and kept for the rest of the gesture, so a drag that starts on
     * the handle keeps rotating and scaling even after it leaves the corner.
     */
    private boolean handleTouched;

    protected PasterListener listener;

    public BaseExFrameLayout(Context context) {
        super(context);
        init();
    }

    public BaseExFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // A new paster starts selected, so its frame and handle show at once.
        setSelected(true);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(AppConstants.toPixels(1));

        // Each detector is linked to its listener, and each listener gets this view to act on.
        dragListener = new DragGestureListener(this);
        gestureDetector = new GestureDetector(getContext(), dragListener);
        rotateListener = new RotateListener(this);
        rotationDetector = new RotationDetector(rotateListener);
        scaleListener = new ScaleListener(this);
        scaleDetector = new ScaleDetector(scaleListener);
    }

    public void setListener(PasterListener listener) {
        this.listener = listener;
    }

    public void deselect() {
        setSelected(false);
        // invalidate redraws the view so the frame disappears.
        invalidate();
    }

    public void refresh() {
        setSelected(true);
        // requestLayout lets the view take a new size when its content has changed, and invalidate
        // redraws it with the frame.
        requestLayout();
        invalidate();
    }

    public void handleSingleTapUp() {
        setSelected(true);
        invalidate();
        // The listener deselects any other paster and records this one as current.
        if (listener != null) {
            listener.onPasterSelected(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All per-gesture setup happens on the first finger down, before any detector sees the
        // event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The handle counts only while the paster is selected; on an unselected paster, a
            // touch on the corner drags it. Example: a 300x200 view at density 3 has handleSize
            // 36, so the zone is x > 228 and y > 128.
            handleTouched = isSelected() && event.getX() > getWidth() - handleSize * 2
                    && event.getY() > getHeight() - handleSize * 2;
            // The drag and the handle gestures are mutually exclusive within one gesture.
            dragListener.setDragEnabled(!handleTouched);
            // The centre of the view in the parent's coordinates.
            dragListener.setOffset(getLeft() + getWidth() / 2, getTop() + getHeight() / 2);
            rotateListener.setRotationEnabled(handleTouched);
            scaleListener.setScalingEnabled(handleTouched);
            // The pivot is the centre in the view's own coordinates.
            rotationDetector.setPivot(getWidth() / 2, getHeight() / 2);
            int[] parentLocation = new int[2];
            ((View) getParent()).getLocationOnScreen(parentLocation);
            // The parent's position on screen plus this view's translation.
            scaleDetector.setOffset(parentLocation[0] + getTranslationX(), parentLocation[1] + getTranslationY());
            scaleDetector.setFocus(getLeft() + getWidth() / 2, getTop() + getHeight() / 2);
        }
        if (handleTouched) {
            // Only a gesture that began on the handle reaches the rotation and scale detectors.
            rotationDetector.onTouchEvent(event);
            scaleDetector.onTouchEvent(event);
        }
        // On the screen's coordinates: the paster moves with the finger, so in its own a move can look like none
        MotionEvent rawEvent = MotionEvent.obtain(event);
        // Every copy gets raw screen coordinates, including those sent during a handle gesture.
        rawEvent.setLocation(event.getRawX(), event.getRawY());
        gestureDetector.onTouchEvent(rawEvent);
        // The copy from obtain goes back to the pool once the detector is done with it.
        rawEvent.recycle();
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the frame lies on top of the content.
        super.dispatchDraw(canvas);
        if (isSelected()) {
            // Half the stroke width keeps the whole line inside the view's bounds, where it is not
            // clipped.
            float inset = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
            // Centred handleSize in from the bottom-right corner, inside the touch zone that
            // onTouchEvent tests.
            canvas.drawCircle(getWidth() - handleSize, getHeight() - handleSize, handleSize / 2f, framePaint);
        }
    }
}
