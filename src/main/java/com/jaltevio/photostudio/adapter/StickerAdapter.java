/*
 * Lists the sticker drawables in a selectable grid. getItem returns a drawable id, which
 * FragmentSticker hands to the editor. getView reuses rows through a StickerViewHolder kept as the
 * row's tag.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.photostudio.R;

public class StickerAdapter extends BaseSelectAdapter {

	static final int[] stickerIds = {
			R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
	};

	public StickerAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Positions run 0 to stickerIds.length - 1, one for each drawable.
		return stickerIds.length;
	}

	@Override
	public Object getItem(int position) {
		return stickerIds[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StickerViewHolder holder;
		// Only a new row pays for inflating and building a holder; a recycled one reads its holder
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
			holder = new StickerViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (StickerViewHolder) convertView.getTag();
		// Binding happens on every call, so a reused row shows its new position.
		holder.bind(position);
		return convertView;
	}

}
