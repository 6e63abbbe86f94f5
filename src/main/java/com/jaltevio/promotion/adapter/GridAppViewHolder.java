/*
 * Holds a grid cell's icon and name, looked up once, and refills them whenever the recycled cell
 * gets a new app. It also installs a click listener that carries that app.
 */
package com.jaltevio.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltevio.promotion.DrawableRes;
import com.jaltevio.promotion.ViewIds;
import com.jaltevio.promotion.entity.HotAppEntity;
import com.jaltevio.promotion.http.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

class GridAppViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lets the click listener reach the adapter's Activity.
     */
    final GridAppAdapter adapter;

    private View itemView;
    private ImageView icon;
    private TextView name;

    public GridAppViewHolder(GridAppAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.icon = (ImageView) itemView.findViewById(ViewIds.img_hot_app_icon);
        this.name = (TextView) itemView.findViewById(ViewIds.tv_hot_app_name);
    }

    public void bind(HotAppEntity app) {
        // Loads the icon asynchronously, and the no-app drawable shows until it arrives.
        ImageLoader.getInstance().displayImage(app.getAppIcon(), this.icon, ImageLoaderHelper.buildDisplayOptions(adapter.activity, DrawableRes.img_non_app,true));
        this.name.setText(app.getDisplayName());

        // A new listener is made on each bind, because the cell is reused for other apps and each
        // listener keeps the app it was made with.
        this.itemView.setOnClickListener(new GridAppClickListener(this, app));
    }
}
