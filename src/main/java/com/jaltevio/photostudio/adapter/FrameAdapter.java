/*
 * Lists the frame drawables in a selectable grid. getItem returns a drawable id, which
 * FragmentFrame passes on to the editor. getView recycles rows through a FrameViewHolder stored as
 * each row's tag.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.photostudio.R;

public class FrameAdapter extends BaseSelectAdapter {

	/**
	 * frame_1 first: no frame.
	 */
	static final int[] frameIds = {
			R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
	};

	public FrameAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Item count and order follow frameIds exactly.
		return frameIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The id is autoboxed to Integer; FragmentFrame casts it back.
		return frameIds[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameViewHolder holder;
		// A fresh row is inflated and given a holder only when there is no recycled view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
			holder = new FrameViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (FrameViewHolder) convertView.getTag();
		// Recycled and new rows alike are bound to the current position.
		holder.bind(position);
		return convertView;
	}

}
