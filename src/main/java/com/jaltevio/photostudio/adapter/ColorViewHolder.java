/*
 * Holds the swatch of one picker row and paints its color, with the check image only on the
 * selected row.
 */
package com.jaltevio.photostudio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.R;

class ColorViewHolder {

	final ColorPickerAdapter adapter;
	ImageView swatch;

	public ColorViewHolder(ColorPickerAdapter adapter, View view) {
		this.adapter = adapter;
		swatch = (ImageView) view.findViewById(R.id.imageView);
	}

	public void bind(int position) {
		swatch.setBackgroundColor(AppConstants.getColor(position));
		// The else branch clears the image so that a recycled view does not keep a stale selection
		// mark.
		if (position == adapter.selectedIndex)
			swatch.setImageResource(R.drawable.img_color_selected);
		else
			swatch.setImageBitmap(null);
	}

}
