/*
 * Holds the shared state for drawing one bitmap crop into several tiles of a view area and for
 * panning it. A subclass's setup calls fitImage to size the crop and the allowed pan range, then
 * fills the destination rects and the mirror matrix. draw copies cropRect into topRect under the
 * canvas's current matrix and into bottomRect under mirrorMatrix. moveBy shifts the crop within
 * the image, clamped to that range.
 */
package com.jaltevio.photostudio.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class PhotoLayout {

    protected Matrix mirrorMatrix = new Matrix();
    /**
     * Unshifted crop size anchored at the image origin; cropRect is this rect moved by the
     * offsets.
     */
    private Rect sourceRect = new Rect();
    protected Rect cropRect = new Rect();

    protected RectF topRect = new RectF();
    protected RectF bottomRect = new RectF();

    protected int width = 0;
    protected int height = 0;
    protected int imageWidth = 0;
    protected int imageHeight = 0;

    /**
     * Pan limits in bitmap pixels. fitImage sets only the limit along the overflowing axis, so the
     * other stays 0 and panning along that axis is blocked.
     */
    protected int maxOffsetX = 0;
    protected int maxOffsetY = 0;

    protected int offsetX = 0;
    protected int offsetY = 0;

    public PhotoLayout(int width, int height, int imageWidth, int imageHeight) {
        this.width = width;
        this.height = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Clamps the accumulated offset into [0, maxOffsetX], so any drag past an edge is dropped
     * rather than stored.
     */
    private void adjustOffsetX(int x) {
        offsetX += x;
        if (offsetX < 0) {
            offsetX = 0;
        }
        if (offsetX > maxOffsetX) {
            offsetX = maxOffsetX;
        }
    }

    private void adjustOffsetY(int y) {
        offsetY += y;
        if (offsetY < 0) {
            offsetY = 0;
        }
        if (offsetY > maxOffsetY) {
            offsetY = maxOffsetY;
        }
    }

    protected void updateCrop() {
        cropRect.set(sourceRect);
        cropRect.left += offsetX;
        cropRect.right += offsetX;
        cropRect.top += offsetY;
        cropRect.bottom += offsetY;

        // Keeps the crop inside the bitmap's bounds whatever the offsets and source size.
        if (cropRect.left < 0) {
            cropRect.left = 0;
        }
        if (cropRect.right > imageWidth) {
            cropRect.right = imageWidth;
        }
        if (cropRect.top < 0) {
            cropRect.top = 0;
        }
        if (cropRect.bottom > imageHeight) {
            cropRect.bottom = imageHeight;
        }
    }

    // Sizes the source crop so the image covers the given area, centered along the overflowing axis
    protected void fitImage(int width, int height) {
        // The parameters shadow the fields. Each ratio is how much the image must scale to span
        // that side; the larger ratio is used, so the image covers the area and overflows along
        // the other axis. Example: a 1000x2000 image in a 500x500 area gives ratios 0.5 and 0.25,
        // a 1000x1000 source, maxOffsetY 1000 and a starting offsetY of 500.
        float widthRatio = width * 1.0f / imageWidth;
        float heightRatio = height * 1.0f / imageHeight;

        if (widthRatio > heightRatio) {
            maxOffsetY = (int) (imageHeight - height / widthRatio);
            offsetY = maxOffsetY / 2;
            sourceRect.set(0, 0, (int)(width / widthRatio), (int)(height / widthRatio));
        } else {
            maxOffsetX = (int) (imageWidth - width / heightRatio);
            offsetX = maxOffsetX / 2;
            sourceRect.set(0, 0, (int)(width / heightRatio), (int)(height / heightRatio));
        }
        updateCrop();
    }

    public void draw(Canvas canvas, Bitmap image) {
        // The first tile uses whatever matrix the canvas already has; the mirrored tile then
        // replaces it with mirrorMatrix.
        canvas.drawBitmap(image, cropRect, topRect, null);
        canvas.setMatrix(mirrorMatrix);
        canvas.drawBitmap(image, cropRect, bottomRect, null);
    }

    /**
     * Offsets are in bitmap pixels, not view pixels; the crop is rebuilt once both axes are
     * clamped.
     */
    public void moveBy(int x, int y) {
        adjustOffsetX(x);
        adjustOffsetY(y);
        updateCrop();
    }
}
