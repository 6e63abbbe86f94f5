/*
 * Stacks the same crop in the top and bottom halves, with the bottom half turned 180 degrees.
 */
package com.jaltevio.photostudio.layout;

public class TopBottomFlipLayout extends PhotoLayout {

    public TopBottomFlipLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    protected void setupLayout() {
        fitImage(width, height / 2);

        mirrorMatrix.reset();
        // The pivot (w/2, 3h/4) is the centre of the bottom half, so both flips keep that half in
        // place.
        mirrorMatrix.setScale(-1, -1, width / 2, height * 3 / 4);
        topRect.set(0,0, width, height / 2);
        bottomRect.set(0, height / 2, width, height);
    }
}
