/*
 * Moves a target view with a one-finger drag by changing its translation, kept inside the parent's
 * padded area, and routes taps to the target. onDown snapshots the start translation and the
 * parent's size and padding; onScroll then adds the total finger travel since that down event to
 * the snapshot instead of summing per-event deltas. Dragging needs setDragEnabled(true), and a
 * second pointer stops it until the next down. Single tap up goes to the BaseExFrameLayout
 * handler, a confirmed tap to performClick, and a double tap to the ExTextFrameLayout handler.
 */
package com.jaltevio.photostudio.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaltevio.photostudio.widget.BaseExFrameLayout;
import com.jaltevio.photostudio.widget.ExTextFrameLayout;

public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

	private View target;

	private boolean dragEnabled = false;
	private float startX;
	private float startY;
	private int parentHeight;
	private int parentWidth;
	private int paddingTop;
	private int paddingLeft;
	private int paddingBottom;
	private int paddingRight;

	/**
	 * Added to the translation before clamping and subtracted after, so the limits apply to
	 * translation plus this offset.
	 */
	private int offsetX;
	private int offsetY;

	/**
	 * Cleared as soon as more than one pointer is seen, so a pinch does not also drag; only the
	 * next onDown sets it again.
	 */
	private boolean touchActive;

	public DragGestureListener(View target) {
		this.target = target;
	}

	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (target instanceof ExTextFrameLayout)
			((ExTextFrameLayout) target).handleDoubleTap();
		return super.onDoubleTap(e);
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return super.onDoubleTapEvent(e);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Snapshot taken once per gesture; the parent is cast to View, so the target must sit in a
		// View parent.
		startX = target.getTranslationX();
		startY = target.getTranslationY();
		View parentView = (View) target.getParent();
		parentWidth = parentView.getWidth();
		parentHeight = parentView.getHeight();
		paddingLeft = parentView.getPaddingLeft();
		paddingTop = parentView.getPaddingTop();
		paddingRight = parentView.getPaddingRight();
		paddingBottom = parentView.getPaddingBottom();
		touchActive = true;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e2.getPointerCount() != 1)
			touchActive = false;
		if (touchActive && dragEnabled) {
			// Raw screen coordinates are not shifted by the target's own movement, and e1 is the
			// down event, so these are totals since onDown.
			float diffX = e2.getRawX() - e1.getRawX();
			float diffY = e2.getRawY() - e1.getRawY();
			// For example, start 10, offset 20 and a 300 pixel move give newX 330; with parent
			// width 250 and right padding 10 it clamps to 240, so the translation becomes 220.
			float newX = startX + offsetX + diffX;
			float newY = startY + offsetY + diffY;
			// Keep the view inside the parent's padded area
			if (newX > parentWidth - paddingRight)
				newX = parentWidth - paddingRight;
			// The left and top checks run last, so when the padding leaves no room their limits
			// win.
			if (newX < paddingLeft)
				newX = paddingLeft;
			if (newY > parentHeight - paddingBottom)
				newY = parentHeight - paddingBottom;
			if (newY < paddingTop)
				newY = paddingTop;
			// Removing the offset turns the clamped position back into a translation value.
			target.setTranslationX(newX - offsetX);
			target.setTranslationY(newY - offsetY);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Only clickable targets get performClick, on a tap confirmed as not the start of a double
		// tap.
		if (target.isClickable()) {
			target.performClick();
		}
		return super.onSingleTapConfirmed(e);
	}

	/**
	 * The cast is unconditional, so a target that is not a BaseExFrameLayout throws
	 * ClassCastException on tap up.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		((BaseExFrameLayout) target).handleSingleTapUp();
		return false;
	}

}
