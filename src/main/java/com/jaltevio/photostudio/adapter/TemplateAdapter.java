/*
 * Lists the layout thumbnails in a selectable grid. A row's position, not the drawable id from
 * getItem, identifies the layout: FragmentTemplate passes the position to the editor as the mirror
 * mode. getView reuses rows through a TemplateViewHolder stored as each row's tag.
 */
package com.jaltevio.photostudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.photostudio.R;

public class TemplateAdapter extends BaseSelectAdapter {

	/**
	 * One thumbnail for each LayoutFactory layout, 0..8.
	 */
	static final int[] templateIds = {
			R.drawable.template_0, R.drawable.template_1, R.drawable.template_2,
			R.drawable.template_3, R.drawable.template_4, R.drawable.template_5,
			R.drawable.template_6, R.drawable.template_7, R.drawable.template_8,
	};

	public TemplateAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// The count must match the number of layouts, because each position is used directly as a
		// layout number.
		return templateIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the thumbnail's drawable id; FragmentTemplate doesn't use it.
		return templateIds[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateViewHolder holder;
		// A view is inflated and given a holder only when no recycled view is offered.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_template, parent, false);
			holder = new TemplateViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (TemplateViewHolder) convertView.getTag();
		// Bound on every call so that a reused row shows this position's thumbnail.
		holder.bind(position);
		return convertView;
	}

}
