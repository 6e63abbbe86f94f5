/*
 * Binds one sticker row by setting its image from the adapter's stickerIds at that position.
 */
package com.jaltevio.photostudio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;

class StickerViewHolder {

	final StickerAdapter adapter;
	private ImageView sticker;

	public StickerViewHolder(StickerAdapter adapter, View view) {
		this.adapter = adapter;
		sticker = (ImageView) view.findViewById(R.id.img_item_sticker);
	}

	public void bind(int position) {
		// A position beyond stickerIds throws ArrayIndexOutOfBoundsException.
		sticker.setImageResource(adapter.stickerIds[position]);
	}

}
