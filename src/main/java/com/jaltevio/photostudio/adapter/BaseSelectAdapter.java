/*
 * Abstract list adapter base that keeps the context and a selected position, leaving the count,
 * the items and the row views to subclasses.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class BaseSelectAdapter extends BaseAdapter {
	protected int selectedIndex = 0;
	protected Context context;

	public BaseSelectAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Stores the index without a bounds check, then redraws the list so rows can read the new
	 * selection.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
