/*
 * Requests the next interstitial through AdHelper whenever the shown one is closed.
 */
package com.common.ads;

import com.google.android.gms.ads.AdListener;

final class InterstitialCloseListener extends AdListener {

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdHelper.loadInterstitial();
    }
}
