/*
 * Lists the emoji drawables named in AppConstants.EMOJI_IDS as a grid of images. Each row is
 * inflated from item_emoji once, keeps an EmojiViewHolder in its tag, and is rebound with its
 * position on reuse.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.R;

public class EmojiAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public EmojiAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return AppConstants.EMOJI_IDS.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed resource id, which EmojiViewHolder unboxes to set the image; a
		// position out of range throws.
		return AppConstants.EMOJI_IDS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder;
		if (convertView == null) {
			// A null parent means the root layout params of item_emoji are not applied.
			convertView = inflater.inflate(R.layout.item_emoji, null);
			holder = new EmojiViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (EmojiViewHolder) convertView.getTag();
		holder.bind(position);
		return convertView;
	}

}
