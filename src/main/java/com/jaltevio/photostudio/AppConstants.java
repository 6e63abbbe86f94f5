/*
 * Holds the app's font defaults, palette and emoji drawables, and converts dp to pixels and colors
 * to palette indexes and back. The conversions depend on ScreenUtils.init having stored the real
 * density.
 */
package com.jaltevio.photostudio;

import com.common.d.screen.ScreenUtils;

public class AppConstants {

    /**
     * The first entry of ttf_string_array: the system's default typeface.
     */
    public static final String DEFAULT_FONT = "Default.ttf";

    public static final String DEFAULT_FONT_NAME = "Default";

    /**
     * ARGB colors, all fully opaque. TextEntity.createDefault takes its text color from index 5
     * and its shadow color from index 0.
     */
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFFFFEB3B, 0xFFFF9800, 0xFF8BC34A,
            0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFF795548, 0xFF607D8B, 0xFFFFC0CB,
    };

    /**
     * Emoji drawables; a text holds an emoji as "[id]".
     */
    public static final int[] EMOJI_IDS = {
            R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
    };

    public static int toPixels(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5 px.
        return (int) (dp * ScreenUtils.getDensity() + 0.5f);
    }

    public static int getColor(int index) {
        // An index outside 0..15 throws ArrayIndexOutOfBoundsException.
        return COLORS[index];
    }

    public static int colorIndexOf(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return i;
            }
        }
        // A color not in the palette maps to index 0, the same answer as for COLORS[0] itself.
        return 0;
    }
}
