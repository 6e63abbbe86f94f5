/*
 * Forwards activity lifecycle events to an optional banner held in adView. It pauses the banner
 * before the superclass pauses, resumes it after the superclass resumes, and destroys it before
 * teardown.
 */
package com.jaltevio.photostudio;

import com.google.android.gms.ads.AdView;
import com.umeng.activity.BaseUmengActivity;

public abstract class BaseAdMobActivity extends BaseUmengActivity {
    /**
     * Stays null unless a subclass assigns it, and each hook checks for null, so subclasses
     * without a banner are unaffected.
     */
    protected AdView adView;

    @Override
    protected void onPause() {
        if (null != adView) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != adView) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != adView) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
