/*
 * Each ad check rereads the channel from manifest meta-data; nothing is cached.
 */
package com.umeng.channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Google's ads show only on the Google Play channel (the UMENG_CHANNEL meta-data).
 */
public class GoogleAdEnableCheckUtils {

    static final String GOOGLE_PLAY_CHANNEL = "GooglePlay";

    public static boolean isShowAd(Context context) {
        // Calling equals on the constant makes a null channel yield false rather than throw.
        return GOOGLE_PLAY_CHANNEL.equals(getChannel(context));
    }

    public static boolean isShowMiddleAd(Context context) {
        return isShowAd(context);
    }

    static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or key gives null, so ads stay off.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // An unresolvable package name likewise yields null.
            return null;
        }
    }
}
