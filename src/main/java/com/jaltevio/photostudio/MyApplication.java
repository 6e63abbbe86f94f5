/*
 * Supplies the resource ids that the Umeng base application asks for: three XML tracker
 * configurations, plus the launcher icon as the default push icon.
 */
package com.jaltevio.photostudio;

import com.umeng.application.BaseUmengApplication;

public class MyApplication extends BaseUmengApplication {

    @Override
    public int getGlobalTrackerId() {
        return R.xml.global_tracker;
    }

    @Override
    public int getAppTrackerId() {
        return R.xml.app_tracker;
    }

    @Override
    public int getEcommerceTrackerId() {
        return R.xml.ecommerce_tracker;
    }

    @Override
    protected int getDefaultPushIconResId() {
        return R.mipmap.ic_launcher;
    }
}
