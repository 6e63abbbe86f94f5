/*
 * Binds one font row, setting the label to the lower-case font file name without its extension,
 * drawn in that font.
 */
package com.jaltevio.photostudio.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.R;

class FontViewHolder {

	final FontAdapter adapter;
	TextView label;

	public FontViewHolder(FontAdapter adapter, View view) {
		this.adapter = adapter;

		label = (TextView) view.findViewById(R.id.tv_typeface);
		// Color and size are set once per inflated view, so bind only changes the text and the
		// typeface.
		label.setTextColor(Color.WHITE);
		label.setTextSize(28.0f);
	}

	public void bind(int position) {
		String text = "";
		// Position 0 uses the default typeface and the DEFAULT_FONT_NAME label rather than loading
		// an asset; the appended dot lets the extension cut below work on it.
		if (position == 0) {
			adapter.typeface = Typeface.DEFAULT;
			text = AppConstants.DEFAULT_FONT_NAME + ".";
		} else {
			// Names must contain a dot, since the label cuts at the first one; substring throws
			// when indexOf returns -1.
			text = adapter.fontNames[position];
			// A new Typeface is created from assets on every bind, recycled rows included.
			adapter.typeface = Typeface.createFromAsset(adapter.assets, text);
		}
		// Show the font name without its file extension
		label.setText(text.toLowerCase().substring(0, text.indexOf(".")));
		label.setTypeface(adapter.typeface);
	}

}
