/*
 * Application base that installs MultiDex before startup, exposes the application context
 * statically, and lazily creates one Google Analytics tracker per TrackerId from resource ids
 * supplied by subclasses. onCreate sets the static context first, so getInstance returns null
 * before then; startup also creates the app tracker and initializes ScreenUtils and LeakCanary.
 */
package com.common.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.common.d.screen.ScreenUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.squareup.leakcanary.LeakCanary;

import java.util.HashMap;

public abstract class BaseApplication extends Application {
    private static Context applicationContext = null;

    public abstract int getAppTrackerId();

    public abstract int getGlobalTrackerId();

    public abstract int getEcommerceTrackerId();

    public static Context getInstance() {
        return applicationContext;
    }

    /**
     * Cache of created trackers; read and written only inside the synchronized getTracker.
     */
    HashMap<TrackerId, Tracker> mTrackers = new HashMap<TrackerId, Tracker>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Creates the tracker on first request and returns the cached one afterwards;
     * ECOMMERCE_TRACKER, like any id not matched earlier, uses getEcommerceTrackerId.
     */
    synchronized Tracker getTracker(TrackerId trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerId.APP_TRACKER) {
                t = analytics.newTracker(getAppTrackerId());
            } else if (trackerId == TrackerId.GLOBAL_TRACKER) {
                t = analytics.newTracker(getGlobalTrackerId());
            } else {
                t = analytics.newTracker(getEcommerceTrackerId());
            }
            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        // Creates the app tracker eagerly at startup.
        getTracker(TrackerId.APP_TRACKER);
        ScreenUtils.init(getApplicationContext());
        LeakCanary.install(BaseApplication.this);
    }

}
