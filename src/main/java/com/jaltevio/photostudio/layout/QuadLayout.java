/*
 * Tiles the same crop, unmirrored, into four quadrants.
 */
package com.jaltevio.photostudio.layout;

public class QuadLayout extends DoubleMirrorLayout {

    public QuadLayout(int width, int height, int imageWidth, int imageHeight) {
        super(width, height, imageWidth, imageHeight);
        setupLayout();
    }

    /**
     * Runs after super() returns, so the secondRect and cornerRect fields of the parent classes
     * already exist.
     */
    protected void setupLayout() {
        fitImage(width / 2, height / 2);

        // All three matrices are reset to identity, so the later quadrants are drawn without any
        // flip.
        mirrorMatrix.reset();
        secondMatrix.reset();
        cornerMatrix.reset();

        topRect.set(0,0, width * 1.0f / 2, height * 1.0f / 2);
        bottomRect.set(width * 1.0f / 2, 0, width ,height * 1.0f / 2);
        secondRect.set(0, height * 1.0f / 2, width * 1.0f / 2, height);
        cornerRect.set(width * 1.0f / 2, height * 1.0f / 2, width, height);
    }
}
