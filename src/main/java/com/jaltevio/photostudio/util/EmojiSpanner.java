/*
 * Turns tokens in a string into inline images: each regex match is offered to an
 * ImageSpanProvider, and a returned span covers that match while the text itself stays unchanged.
 */
package com.jaltevio.photostudio.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanner {
  private static ImageSpanProvider defaultProvider = new ResourceImageSpanFactory();

  public static SpannableString insertImageSpans(Context context, String source, String regex) {
    return insertImageSpans(context, source, regex, defaultProvider);
  }

  private static SpannableString insertImageSpans(Context context, String source, String regex,
                                                  ImageSpanProvider provider) {
    Pattern patten = Pattern.compile(regex);
    Matcher matcher = patten.matcher(source);
    SpannableString string = new SpannableString(source);

    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      // The default provider parses the text between the first and last characters as a drawable
      // id and returns null when it is not a number or names no drawable, so that token stays
      // plain text.
      ImageSpan span = provider.createSpan(context, matcher.group());
      if (span != null) {
        string.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    return string;
  }
}
