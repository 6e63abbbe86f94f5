/*
 * Holds static, mutable editing defaults; the initial scale and angle pass through
 * AppConstants.toPixels once, when the class loads.
 */
package com.jaltevio.photostudio;

public class DefaultValues {

    public static int initialScale = AppConstants.toPixels(5);

    public static int initialAngle = AppConstants.toPixels(0);

    public static String defaultFont = AppConstants.DEFAULT_FONT;

    public static int textSizeStep = 10;

    public static int stickerStep = 5;

    public static int frameStep = 5;

    public static int maxSize = 150;

}
