/*
 * Holds the views of one list app card, looked up once, and fills them each time RecyclerView
 * binds a new app to the recycled row. Binding loads the icon asynchronously with a placeholder,
 * sets the name and description, and installs fresh button and card listeners that carry the bound
 * app.
 */
package com.jaltevio.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltevio.promotion.DrawableRes;
import com.jaltevio.promotion.ViewIds;
import com.jaltevio.promotion.entity.HotAppEntity;
import com.jaltevio.promotion.http.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

class AppViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lets the listeners reach the adapter's Activity.
     */
    final AppAdapter adapter;

    private View itemView;
    private ImageView icon;
    private TextView name;
    private TextView description;
    private Button button;

    public AppViewHolder(AppAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        // View ids are resolved once here, so bind does no lookups.
        this.icon = (ImageView) itemView.findViewById(ViewIds.img_hot_app_icon);
        this.name = (TextView) itemView.findViewById(ViewIds.tv_hot_app_name);
        this.description = (TextView) itemView.findViewById(ViewIds.tv_hot_app_description);
        this.button = (Button) itemView.findViewById(ViewIds.btn_hot_app_get_it);
    }

    /**
     * Called on every bind. The listeners are recreated here because the holder is reused for
     * different apps, and each listener keeps the app it was built with.
     */
    public void bind(HotAppEntity app) {
        // The no-app placeholder drawable shows until the icon arrives.
        ImageLoader.getInstance().displayImage(app.getAppIcon(), this.icon, ImageLoaderHelper.buildDisplayOptions(adapter.activity, DrawableRes.img_non_app,true));
        this.name.setText(app.getDisplayName());
        this.description.setText(app.getDescription());
        // button listener
        this.button.setOnClickListener(new AppButtonClickListener(this, app));
        // item listener
        this.itemView.setOnClickListener(new AppItemClickListener(this, app));
    }
}
