/*
 * Handles a tap on a banner ad by opening the ad's link and then recording an analytics event; it
 * holds the pager adapter only to reach its context.
 */
package com.jaltevio.promotion.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltevio.promotion.StringRes;
import com.jaltevio.promotion.entity.HotAdEntity;
import com.common.ads.PlayStoreLinks;
import com.common.d.app.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AdClickListener implements  View.OnClickListener{
    final AdPagerAdapter pagerAdapter;
    final HotAdEntity entity;

    AdClickListener(AdPagerAdapter pagerAdapter, HotAdEntity entity) {
        this.pagerAdapter = pagerAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.isRunInChina is true, the link is parsed as a URI and offered through a
        // system chooser, so any app that can view it may handle it; otherwise the shared store
        // helper opens it.
        if(AppUtils.isRunInChina(pagerAdapter.context)){
            Uri uri = Uri.parse(entity.getAdLink());
            Intent intent = Intent.createChooser( new Intent(Intent.ACTION_VIEW, uri), pagerAdapter.context.getResources().getString(StringRes.msg_google_play_view));
            // The adapter's Context need not be an Activity, and this flag lets startActivity work
            // in that case.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pagerAdapter.context.startActivity(intent);
        }else {
            PlayStoreLinks.openStoreLink(pagerAdapter.context, entity.getAdLink());
        }
        // The event is logged after either branch, under "HotAds" with the key "adName".
        Map<String, String> map = new HashMap<>();
        map.put("adName", entity.getAdName());
        MobclickAgent.onEvent(pagerAdapter.context, "HotAds", map);
    }
}
