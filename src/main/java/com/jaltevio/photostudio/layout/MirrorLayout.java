/*
 * Extends the two-tile layout with a third tile. After the base draw, the same crop is drawn into
 * secondRect with secondMatrix as the canvas matrix. Subclasses fill both during setup.
 */
package com.jaltevio.photostudio.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class MirrorLayout extends PhotoLayout {

    protected Matrix secondMatrix = new Matrix();
    protected RectF secondRect = new RectF();

    public MirrorLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
    }

    @Override
    public void draw(Canvas canvas, Bitmap image) {
        super.draw(canvas, image);

        // Canvas.setMatrix replaces the matrix rather than concatenating, so the mirrorMatrix set
        // by the base draw does not carry over to this tile.
        canvas.setMatrix(secondMatrix);
        canvas.drawBitmap(image, cropRect, secondRect, null);
    }

}
