/*
 * Draws a photo through a PhotoLayout built for the view's current size, and lets a one-finger
 * drag pan that layout's crop. The layout is rebuilt when a bitmap arrives or the size changes,
 * but only once both exist, so nothing draws before the first layout pass. A drag hands the layout
 * the finger's movement reversed, then asks for a redraw.
 */
package com.jaltevio.photostudio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaltevio.photostudio.layout.LayoutFactory;
import com.jaltevio.photostudio.layout.PhotoLayout;

/**
 * Shows the photo through a PhotoLayout; a drag pans the layout's crop.
 */
public class MirrorView extends View {

    private Bitmap bitmap;
    private PhotoLayout layout;
    private int layoutIndex;
    private float lastX;
    private float lastY;

    public MirrorView(Context context) {
        super(context);
    }

    public MirrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        createLayout();
    }

    /**
     * Only stores the index. It takes effect at the next rebuild, which comes from setShowBitmap
     * or a size change.
     */
    public void setLayoutIndex(int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    public void setMirrorMode(PhotoLayout layout) {
        this.layout = layout;
        invalidate();
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    public int getBitmapWidth() {
        return bitmap.getWidth();
    }

    public int getBitmapHeight() {
        return bitmap.getHeight();
    }

    // The chosen template at the view's size: LayoutFactory layout 0, the panel's first, until one is chosen
    private void createLayout() {
        // Skipped before the first layout pass, while width and height are still 0; onSizeChanged
        // comes back here once they are known.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            setMirrorMode(LayoutFactory.create(layoutIndex, getWidth(), getHeight(), bitmap.getWidth(),
                    bitmap.getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && layout != null) {
            // Save and restore stop any clip or transform the layout applies from carrying over to
            // later drawing on this canvas.
            canvas.save();
            layout.draw(canvas, bitmap);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning false when there is no layout yet means the rest of the gesture is not
                // delivered to this view.
                return layout != null;
            case MotionEvent.ACTION_MOVE:
                // Last minus current, so a finger moving right by 10 pixels gives moveBy(-10, 0).
                layout.moveBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
