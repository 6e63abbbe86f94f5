/*
 * Shows the same crop in three rows, with the top and bottom rows mirrored top-to-bottom around
 * the middle row.
 */
package com.jaltevio.photostudio.layout;

public class TriVerticalLayout extends MirrorLayout {

    public TriVerticalLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    protected void setupLayout() {

        fitImage(width, height / 3);

        mirrorMatrix.reset();
        mirrorMatrix.setScale(1, -1, 0, height * 1.0f / 6);

        secondMatrix.reset();
        secondMatrix.setScale(1, -1, 0, height * 5.0f / 6);

        // bottomRect is the top row, flipped about h/6, and secondRect is the bottom row, flipped
        // about 5h/6; topRect in the middle gets no flip matrix.
        bottomRect.set(0, 0, width, height * 1.0f / 3);
        topRect.set(0,height * 1.0f / 3, width, height * 2.0f / 3);
        secondRect.set(0, height * 2.0f / 3, width, height);
    }
}
