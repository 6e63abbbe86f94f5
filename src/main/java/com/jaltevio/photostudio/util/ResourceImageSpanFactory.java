package com.jaltevio.photostudio.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.ImageSpan;

/**
 * Keys have the form "[id]" and the brackets are stripped. For example, "[123]" gives resource id
 * 123.
 */
final class ResourceImageSpanFactory implements ImageSpanProvider {
  @Override
  public ImageSpan createSpan(Context context, String key) {
    ImageSpan span = null;

    try {
      // "[]" leaves an empty string, which fails to parse, so no span is made.
      int id = Integer.parseInt(key.substring(1, key.length() - 1));
      // only to check that the drawable exists
      context.getResources().getDrawable(id);
      span = new ImageSpan(context, id);
    } catch (NumberFormatException e) {
      // not a resource id: no span
    } catch (Resources.NotFoundException e) {
      // no such drawable: no span
    }
    return span;
  }
}
