/*
 * Shows the emoji drawable for a position by asking its adapter for the resource id.
 */
package com.jaltevio.photostudio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;

class EmojiViewHolder {

	final EmojiAdapter adapter;
	ImageView icon;

	public EmojiViewHolder(EmojiAdapter adapter, View view) {
		this.adapter = adapter;
		icon = (ImageView) view.findViewById(R.id.imageView);
	}

	public void bind(int position) {
		// The cast assumes getItem returns an Integer resource id.
		icon.setImageResource((Integer) adapter.getItem(position));
	}

}
