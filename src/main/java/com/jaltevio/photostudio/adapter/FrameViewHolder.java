/*
 * Binds one frame row, showing the image from the adapter's frameIds and the selected mark only at
 * the adapter's selectedIndex.
 */
package com.jaltevio.photostudio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;

class FrameViewHolder {

	final FrameAdapter adapter;
	private ImageView selectedMark;
	private ImageView frameImage;

	public FrameViewHolder(FrameAdapter adapter, View view) {
		this.adapter = adapter;
		selectedMark = (ImageView) view.findViewById(R.id.img_selected);
		frameImage = (ImageView) view.findViewById(R.id.img_item_frame);
	}

	public void bind(int position) {
		frameImage.setImageResource(adapter.frameIds[position]);
		// Setting visibility in both branches clears marks left on recycled views; GONE also
		// removes the mark from layout.
		if (adapter.selectedIndex == position)
			selectedMark.setVisibility(View.VISIBLE);
		else
			selectedMark.setVisibility(View.GONE);
	}

}
