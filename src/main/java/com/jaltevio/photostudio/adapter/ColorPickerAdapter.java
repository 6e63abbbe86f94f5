/*
 * Feeds a grid of color swatches from AppConstants, like the palette adapter, but through
 * ColorViewHolder and with the sixth color selected at start. Rows are inflated once, tagged with
 * their holder and rebound on reuse. The holder reads selectedIndex directly, so setSelectedIndex
 * is the path that redraws the grid.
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

public class ColorPickerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Package-visible for ColorViewHolder; it assumes at least six colors, or no row shows the
	 * mark.
	 */
	int selectedIndex = 5;

	public ColorPickerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Selects a random index seeded from nano time, redraws, and returns AppConstants.getColor for
	 * it; an empty color list makes nextInt throw.
	 */
	public int pickRandomColor() {
		Random rd = new Random(System.nanoTime());
		int randomIndex = rd.nextInt(getCount());
		this.setSelectedIndex(randomIndex);
		return AppConstants.getColor(randomIndex);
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
		ColorViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the root layout params from item_color are ignored.
			convertView = inflater.inflate(R.layout.item_color, null);
			holder = new ColorViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (ColorViewHolder) convertView.getTag();
		holder.bind(position);
		return convertView;
	}

}
