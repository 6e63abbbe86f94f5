/*
 * Binds one template row, showing the image from the adapter's templateIds and the selected mark
 * only at the adapter's selectedIndex.
 */
package com.jaltevio.photostudio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaltevio.photostudio.R;

class TemplateViewHolder {

	final TemplateAdapter adapter;
	private ImageView selectedMark;
	private ImageView templateImage;

	public TemplateViewHolder(TemplateAdapter adapter, View view) {
		this.adapter = adapter;
		selectedMark = (ImageView) view.findViewById(R.id.img_selected);
		templateImage = (ImageView) view.findViewById(R.id.img_item_template);
	}

	public void bind(int position) {
		templateImage.setImageResource(adapter.templateIds[position]);
		// Both branches set visibility, so a recycled row drops a mark it showed for another
		// position.
		if (adapter.selectedIndex == position)
			selectedMark.setVisibility(View.VISIBLE);
		else
			selectedMark.setVisibility(View.GONE);
	}

}
