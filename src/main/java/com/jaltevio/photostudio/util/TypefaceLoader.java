/*
 * Resolves a font name to a typeface: a case-insensitive match on AppConstants.DEFAULT_FONT gives
 * the system default, and any other name is loaded from the app assets as a path.
 */
package com.jaltevio.photostudio.util;

import android.content.Context;
import android.graphics.Typeface;

import com.jaltevio.photostudio.AppConstants;

public class TypefaceLoader {
  public static Typeface loadTypeface(Context context, String fontName) {
    if (fontName.equalsIgnoreCase(AppConstants.DEFAULT_FONT)) {
      return Typeface.DEFAULT;
    } else {
      return Typeface.createFromAsset(context.getAssets(), fontName);
    }
  }
}
