/*
 * A paster that renders a TextEntity in its tv_text child. [n] markers in the text become emoji
 * images, and the entity's font, color and shadow are applied. The entity stays attached, so a
 * double tap can hand it back for editing.
 */
package com.jaltevio.photostudio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jaltevio.photostudio.R;
import com.jaltevio.photostudio.entity.TextEntity;
import com.jaltevio.photostudio.util.EmojiSpanner;
import com.jaltevio.photostudio.util.TypefaceLoader;

public class ExTextFrameLayout extends BaseExFrameLayout {

    private TextEntity textEntity;

    public ExTextFrameLayout(Context context) {
        super(context);
    }

    public ExTextFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEntity getTextEntity() {
        // Returns the same object that was passed to setTextEntity, so changes made to it show
        // after the next setTextEntity call.
        return textEntity;
    }

    public void setTextEntity(TextEntity textEntity) {
        this.textEntity = textEntity;
        TextView textView = (TextView) findViewById(R.id.tv_text);
        // The pattern matches a bracketed run of digits, such as [2], and also the empty [].
        // EmojiSpanner replaces the matches with image spans.
        textView.setText(EmojiSpanner.insertImageSpans(getContext(), textEntity.text, "\\[\\d*\\]"));
        // TypefaceLoader resolves the font name stored in the entity.
        textView.setTypeface(TypefaceLoader.loadTypeface(getContext(), textEntity.fontName));
        textView.setTextColor(textEntity.textColor);
        // A zero radius, as in TextEntity.createDefault, leaves the text without a shadow.
        textView.setShadowLayer(textEntity.shadowRadius, textEntity.shadowDx, textEntity.shadowDy,
                textEntity.shadowColor);
    }

    public void handleDoubleTap() {
        // PasterListener selects this paster and opens its text in UPDATE_MODE.
        if (listener != null) {
            listener.onTextDoubleTapped(this);
        }
    }
}
