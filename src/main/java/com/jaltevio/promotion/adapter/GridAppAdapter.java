/*
 * Grid version of the hot-app list. It uses the base's row mapping, with the banner at row 0 when
 * there are ads and compact icon-and-name cells for the apps.
 */
package com.jaltevio.promotion.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevio.promotion.LayoutRes;

public class GridAppAdapter extends BaseHotAdapter {

    public GridAppAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only app cells are bound, because the banner row needs no binding, and so row 0 never
        // reaches getItem.
        if(holder instanceof GridAppViewHolder) {
            ((GridAppViewHolder) holder).bind(this.getItem(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_AD) {
            View itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_hot_ad_viewpager, viewGroup, false);
            return new BannerViewHolder(this, itemView);
        } else {
            // The grid cell layout holds just an icon and a name.
            View itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_hot_app_grid, viewGroup, false);
            return new GridAppViewHolder(this, itemView);
        }
    }
}
