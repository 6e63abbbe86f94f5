/*
 * Shared base for the hot-app lists. It reads the apps from the cache and, whenever the cache
 * reports ads, reserves row 0 for the banner and shifts the app rows down by one. Subclasses
 * supply the view holders.
 */
package com.jaltevio.promotion.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jaltevio.promotion.HotDataCache;
import com.jaltevio.promotion.entity.HotAppEntity;

import java.util.List;

public abstract class BaseHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;
    /**
     * Captured once, while hasHotAds is asked again on every call.
     */
    protected List<HotAppEntity> apps;
    public static int TYPE_AD = 0; // 广告
    public static int TYPE_APP =1; // 应用

    public BaseHotAdapter(Activity activity) {
        this.activity = activity;
        this.apps = HotDataCache.getInstance().getHotApps();

    }

    protected HotAppEntity getItem(int position) {
        // With ads, row 3 maps to apps.get(2); without ads, it maps to apps.get(3). Row 0 with ads
        // would give index -1, so call this only for app rows.
        return HotDataCache.getInstance().hasHotAds() ? apps.get(position - 1) : apps.get(position);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows even when there are ads; otherwise, for example, 5 apps plus
        // the banner give 6 rows.
        return this.apps==null ? 0 : HotDataCache.getInstance().hasHotAds() ? this.apps.size() + 1 : this.apps.size();
    }
    @Override
    public int getItemViewType(int position) {
        if (HotDataCache.getInstance().hasHotAds()) {
            return position == 0 ? TYPE_AD : TYPE_APP;
        }
        return TYPE_APP;
    }
}
