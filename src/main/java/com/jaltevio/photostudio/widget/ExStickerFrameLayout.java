/*
 * A paster whose content is one sticker image, with all the touch handling it inherits from
 * BaseExFrameLayout.
 */
package com.jaltevio.photostudio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;

public class ExStickerFrameLayout extends BaseExFrameLayout {

    public ExStickerFrameLayout(Context context) {
        super(context);
    }

    public ExStickerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticker(int drawable) {
        ((ImageView) findViewById(R.id.img_sticker)).setImageResource(drawable);
    }
}
