/*
 * Maps a numeric layout id to a PhotoLayout subclass built for the given view area and image size.
 * Each constructor runs its own setup, so the returned layout is ready to draw and pan.
 */
package com.jaltevio.photostudio.layout;

public class LayoutFactory {

    public static PhotoLayout create(int layoutId, int width, int height, int imageWidth, int imageHeight) {
        PhotoLayout layout;
        // Ids 0 to 8 choose single, half mirror, top-bottom, flip, top-bottom flip, three-column,
        // three-row, plain quad and mirrored quad.
        switch (layoutId) {
            case 0:
                layout = new SingleLayout(width, height, imageWidth, imageHeight);
                break;
            case 1:
                layout = new HalfMirrorLayout(width, height, imageWidth, imageHeight);
                break;
            case 2:
                layout = new TopBottomLayout(width, height, imageWidth, imageHeight);
                break;
            case 3:
                layout = new FlipLayout(width, height, imageWidth, imageHeight);
                break;
            case 4:
                layout = new TopBottomFlipLayout(width, height, imageWidth, imageHeight);
                break;
            case 5:
                layout = new TriMirrorLayout(width, height, imageWidth, imageHeight);
                break;
            case 6:
                layout = new TriVerticalLayout(width, height, imageWidth, imageHeight);
                break;
            case 7:
                layout = new QuadLayout(width, height, imageWidth, imageHeight);
                break;
            case 8:
                layout = new QuadMirrorLayout(width, height, imageWidth, imageHeight);
                break;
            // Any other id, including negative ones, gives the same half-mirror layout as id 1.
            default:
                layout = new HalfMirrorLayout(width, height, imageWidth, imageHeight);
                break;
        }
        return layout;
    }
}
