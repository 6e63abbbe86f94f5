/*
 * Lists font file names from the ttf_string_array resource and tracks which one is selected. Rows
 * alternate between an even and an odd layout, and each row is drawn by a FontViewHolder, which
 * loads the font from assets through the package-visible fields here. The selection setters do not
 * call notifyDataSetChanged, so callers must refresh the list themselves if rows show the
 * selection.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltevio.photostudio.R;

import java.util.Random;

public class FontAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int selectedIndex = 0;

	/**
	 * Package-visible because FontViewHolder reads the names and assets and writes typeface on
	 * each bind.
	 */
	String[] fontNames;
	AssetManager assets;
	/**
	 * Holds only the typeface of the last row bound; it is scratch state shared by all holders.
	 */
	Typeface typeface;

	public FontAdapter(Context context) {
		fontNames = context.getResources().getStringArray(R.array.ttf_string_array);
		assets = context.getAssets();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Throws if the array is empty.
	 */
	public String selectedFontName() {
		return fontNames[selectedIndex];
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Picks the first name that matches ignoring case; with no match the selection stays
	 * unchanged, and a null name throws.
	 */
	public void selectFontByName(String selectedName) {
		for (int i = 0; i < fontNames.length; i++)
			if (selectedName.equalsIgnoreCase(fontNames[i])) {
				setSelectedIndex(i);
				break;
			}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Seeded from nano time; the drawn index becomes the selection and its file name is returned.
	 */
	public String pickRandomFont() {
		Random rd = new Random(System.nanoTime());
		int randomIndex = rd.nextInt(getCount());
		this.setSelectedIndex(randomIndex);
		return fontNames[randomIndex];
	}

	@Override
	public int getCount() {
		return fontNames.length;
	}

	@Override
	public Object getItem(int position) {
		return fontNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Even positions get type 0 and odd ones type 1 (position 3 gives 1), so a recycled
	 * convertView always matches the layout for its parity.
	 */
	@Override
	public int getItemViewType(int position) {
		return (position % 2 == 0) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FontViewHolder holder;
		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				// Passing the parent with attach false applies its layout params without adding
				// the view, which the list does itself.
				convertView = inflater.inflate(R.layout.item_list_even, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.item_list_odd, parent, false);
			}

			holder = new FontViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FontViewHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}

}
