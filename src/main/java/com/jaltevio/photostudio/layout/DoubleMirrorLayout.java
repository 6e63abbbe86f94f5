/*
 * Adds a fourth tile to the three-tile mirror layout. After the first three tiles are drawn, the
 * same crop is drawn into cornerRect with cornerMatrix as the canvas matrix. Subclasses fill both
 * during setup.
 */
package com.jaltevio.photostudio.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class DoubleMirrorLayout extends MirrorLayout {

    protected Matrix cornerMatrix = new Matrix();
    protected RectF cornerRect = new RectF();

    public DoubleMirrorLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
    }

    @Override
    public void draw(Canvas canvas, Bitmap image) {
        super.draw(canvas, image);

        canvas.setMatrix(cornerMatrix);
        canvas.drawBitmap(image, cropRect, cornerRect, null);
    }
}
