/*
 * Keeps the display density after init and answers whether the device can handle an intent or has
 * a feature. The density is static, so init must run once with a Context before getDensity returns
 * the real value.
 */
package com.common.d.screen;

import android.content.Context;
import android.content.Intent;

public class ScreenUtils {

    /**
     * Stays 1.0 until init runs, so conversions done earlier treat dp as pixels.
     */
    private static float density = 1.0f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float getDensity() {
        return density;
    }

    /**
     * True when some activity handles the intent; for a chooser, the intent it offers.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // For a chooser built by Intent.createChooser, the wrapped intent sits in EXTRA_INTENT, so
        // that inner intent is the one resolved.
        Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (target == null) {
            target = intent;
        }
        return !context.getPackageManager().queryIntentActivities(target, 0).isEmpty();
    }

    public static boolean hasSystemFeature(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
