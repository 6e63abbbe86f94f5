/*
 * Robolectric tests of the helpers that turn bracketed resource-id tokens into image spans, and
 * that look up a colour or a font by its value.
 */
package com.jaltevio.photostudio.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.adapter.FontAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmojiSpannerTest {

    @Test
    public void onlyTokensOfRealDrawablesBecomeImages() {
        Context context = RuntimeEnvironment.getApplication();
        String emoji = "[" + AppConstants.EMOJI_IDS[1] + "]";
        // The pattern \[\d*\] also matches [], a number too big for an int, 0, and a string
        // resource id; only the two emoji tokens name drawables.
        String source = "a" + emoji + "[0][][99999999999][" + R.string.app_name + "]b" + emoji;
        SpannableString text = EmojiSpanner.insertImageSpans(context, source, "\\[\\d*\\]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        // Spans are laid over the text without changing any character of it.
        assertEquals(source, text.toString());
        assertEquals(2, spans.length);
        // The first span covers the whole first emoji token, which starts right after "a".
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(1 + emoji.length(), text.getSpanEnd(spans[0]));
        // The second span is the emoji token at the very end, before nothing.
        assertEquals(source.length() - emoji.length(), text.getSpanStart(spans[1]));
    }

    @Test
    public void colourAndFontAreFoundByValue() {
        assertEquals(7, AppConstants.colorIndexOf(AppConstants.COLORS[7]));
        // A colour that is not in COLORS gives index 0.
        assertEquals(0, AppConstants.colorIndexOf(0x12345678));
        FontAdapter fonts = new FontAdapter(RuntimeEnvironment.getApplication());
        // The name matches "ProggyTiny.ttf" at index 2 regardless of case, and selectedFontName
        // gives the stored spelling.
        fonts.selectFontByName("PROGGYTINY.TTF");
        assertEquals(2, fonts.getSelectedIndex());
        assertEquals("ProggyTiny.ttf", fonts.selectedFontName());
        fonts.selectFontByName("Missing.ttf");
        // An unknown name leaves the previous selection in place.
        assertEquals(2, fonts.getSelectedIndex());
    }
}
