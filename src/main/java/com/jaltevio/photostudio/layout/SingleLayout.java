/*
 * Draws one crop filling the whole area, with no mirroring.
 */
package com.jaltevio.photostudio.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class SingleLayout extends PhotoLayout {

    public SingleLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    @Override
    public void draw(Canvas canvas, Bitmap image) {
        canvas.drawBitmap(image, cropRect, topRect, null);
    }

    protected void setupLayout() {
        fitImage(width, height);
        topRect.set(0, 0, width, height);
    }
}
