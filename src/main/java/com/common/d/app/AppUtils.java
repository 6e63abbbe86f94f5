/*
 * Answers questions about installed packages and about this app through the PackageManager and
 * resources of the given Context. Each method is a stateless lookup and keeps nothing between
 * calls.
 */
package com.common.d.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.common.d.ResBool;

public class AppUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only the basic package info. Here the lookup is only a test: an
            // uninstalled package throws NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isRunInChina(Context context) {
        // The answer comes from a boolean resource, so it is whatever value the resource set
        // chosen for the build and configuration holds.
        return context.getResources().getBoolean(ResBool.bool_run_in_china);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package; if that lookup fails, the caller gets an empty
            // string instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
