/*
 * Tiles one crop into four quadrants that mirror each other. Top-left is drawn as is, top-right
 * flipped left-to-right, bottom-left flipped top-to-bottom and bottom-right turned 180 degrees.
 */
package com.jaltevio.photostudio.layout;

public class QuadMirrorLayout extends DoubleMirrorLayout {

    public QuadMirrorLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    protected void setupLayout() {
        fitImage(width / 2, height / 2);

        mirrorMatrix.reset();
        // Each pivot sits at the centre of its quadrant's span, such as 3w/4, so each flip maps
        // that quadrant onto itself.
        mirrorMatrix.setScale(-1, 1, width * 3.0f / 4, 0);

        secondMatrix.reset();
        secondMatrix.setScale(1, -1, 0, height * 3.0f / 4);

        cornerMatrix.reset();
        cornerMatrix.setScale(-1, -1, width * 3.0f / 4, height * 3.0f / 4);

        topRect.set(0,0, width * 1.0f / 2, height * 1.0f / 2);
        bottomRect.set(width * 1.0f / 2, 0, width ,height * 1.0f / 2);
        secondRect.set(0, height * 1.0f / 2, width * 1.0f / 2, height);
        cornerRect.set(width * 1.0f / 2, height * 1.0f / 2, width, height);
    }
}
