/*
 * Maps a matched token to its image span, or to null to keep the token as text.
 */
package com.jaltevio.photostudio.util;

import android.content.Context;
import android.text.style.ImageSpan;

public interface ImageSpanProvider {
  ImageSpan createSpan(Context context, String key);
}
