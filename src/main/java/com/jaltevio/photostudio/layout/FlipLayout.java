/*
 * Shows the same crop in the left and right halves of the area, with the right half turned 180
 * degrees.
 */
package com.jaltevio.photostudio.layout;

/**
 * 上下颠倒
 */
public class FlipLayout extends PhotoLayout {

    public FlipLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    protected void setupLayout() {
        fitImage(width / 2, height);

        mirrorMatrix.reset();
        // Scaling by -1,-1 about (3w/4, h/2) maps the right half onto itself rotated; width 800
        // puts the pivot at 600 and sends x 400 to 800.
        mirrorMatrix.setScale(-1, -1, width * 3 / 4, height / 2);
        topRect.set(0,0, width / 2, height);
        bottomRect.set(width / 2, 0, width, height);
    }
}
