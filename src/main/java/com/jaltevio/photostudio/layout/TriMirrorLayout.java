/*
 * Shows the same crop in three columns, with the two outer columns mirrored left-to-right around
 * the middle one.
 */
package com.jaltevio.photostudio.layout;

/**
 * 三联镜像
 */
public class TriMirrorLayout extends MirrorLayout {

    public TriMirrorLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    protected void setupLayout() {

        fitImage(width / 3, height);

        mirrorMatrix.reset();
        mirrorMatrix.setScale(-1, 1, width * 1.0f / 6, 0);

        secondMatrix.reset();
        secondMatrix.setScale(-1, 1, width * 5.0f / 6, 0);

        // Here bottomRect is the left column, flipped about w/6, and topRect is the middle column,
        // drawn without a flip matrix.
        bottomRect.set(0, 0, width * 1.0f / 3, height);
        topRect.set(width * 1.0f / 3, 0, width * 2.0f / 3, height);
        secondRect.set(width * 2.0f / 3, 0, width, height);
    }
}
