/*
 * Handles the "get it" button on a list app card. It opens the app's link, then logs the tap to
 * analytics under "HotApps" with the app's display name.
 */
package com.jaltevio.promotion.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltevio.promotion.StringRes;
import com.jaltevio.promotion.entity.HotAppEntity;
import com.common.ads.PlayStoreLinks;
import com.common.d.app.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AppButtonClickListener implements View.OnClickListener {
    final AppViewHolder holder;
    final HotAppEntity entity;

    AppButtonClickListener(AppViewHolder holder, HotAppEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The context is reached through the holder's adapter. When AppUtils.isRunInChina is true,
        // the link goes through a system chooser; otherwise the store helper opens it.
        if (AppUtils.isRunInChina(holder.adapter.activity)) {
            Uri uri = Uri.parse(entity.getAppLink());
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), holder.adapter.activity.getResources().getString(StringRes.msg_google_play_view));
            // Starts the chooser in a new task; the whole-card listener does not set this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            holder.adapter.activity.startActivity(intent);
        } else {
            PlayStoreLinks.openStoreLink(holder.adapter.activity, entity.getAppLink());
        }
        // Uses the same event name and key as AppItemClickListener, so button taps and card taps
        // are counted together.
        Map<String, String> map = new HashMap<>();
        map.put("appName", entity.getDisplayName());
        MobclickAgent.onEvent(holder.adapter.activity, "HotApps", map);
    }
}
