/*
 * Feeds a grid of color swatches from AppConstants. Each row is inflated from item_color once,
 * gets a ColorPaletteViewHolder stored in its tag, and is rebound on reuse. The holder compares
 * its position with selectedIndex to draw the selection mark, so any change to the selection has
 * to go through setSelectedIndex to redraw the grid.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltevio.photostudio.AppConstants;
import com.jaltevio.photostudio.R;

import java.util.Random;

public class ColorPaletteAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Package-visible so ColorPaletteViewHolder can compare it with the bound position; starts on
	 * the first color.
	 */
	int selectedIndex = 0;

	public ColorPaletteAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Seeds a new Random with the current nano time, selects the drawn index (which redraws the
	 * grid) and returns that color; nextInt throws if the color list is empty.
	 */
	public int pickRandomColor() {
		Random rd = new Random(System.nanoTime());
		int randomIndex = rd.nextInt(getCount());
		this.setSelectedIndex(randomIndex);
		return (Integer) getItem(randomIndex);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return AppConstants.COLORS.length;
	}

	@Override
	public Object getItem(int position) {
		return AppConstants.getColor(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColorPaletteViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the layout params on item_color's root are not applied.
			convertView = inflater.inflate(R.layout.item_color, null);
			holder = new ColorPaletteViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (ColorPaletteViewHolder) convertView.getTag();
		holder.bind(position);
		return convertView;
	}

}
