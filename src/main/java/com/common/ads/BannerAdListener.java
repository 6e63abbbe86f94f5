/*
 * Makes the given AdView visible once a banner ad loads; other ad events keep the AdListener
 * defaults.
 */
package com.common.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class BannerAdListener extends AdListener {

    final AdView adView;

    BannerAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
