package com.common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.common.d.StringRes;
import com.common.d.app.AppUtils;

/**
 * Utility for building Google Play Store URLs and opening the store.
 */
public class PlayStoreLinks {

    /**
     * Build a Play Store detail URL for the given package.
     */
    public static String buildStoreUrl(String packageName) {
        // packageName is appended as given, e.g. "com.example.app" gives
        // ".../details?id=com.example.app".
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Open the Play Store page for the current app package.
     */
    public static void openStore(Context context) {
        launchStore(context, getStoreUrl(context));
    }

    /**
     * Resolve a store URL (e.g. short links) and open the store page.
     */
    public static void openStoreLink(Context context, String url) {
        // The Handler is bound to the calling thread, so results are delivered there; call from a
        // thread with a Looper, such as the main thread.
        resolveStoreLink(url, new Handler(new StoreMessageHandler(context, url)));
    }

    public static void openMarketPage(Context context) {
        String market = "market://details?id=" + context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(market));
        Intent chooser = Intent.createChooser(i, "");
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Follows redirects until a Play Store URL is reached; sends 34119 with the
     * store URL, or 34120 when the link cannot be resolved.
     */
    static void resolveStoreLink(String url, Handler handler) {
        // An empty or null url, including a missing Location header, ends as not resolvable.
        if (TextUtils.isEmpty(url)) {
            handler.sendEmptyMessage(34120);
        } else if (isPlayStoreUrl(url)) {
            Message message = handler.obtainMessage();
            message.what = 34119;
            message.obj = url;
            handler.sendMessage(message);
        } else {
            // Network access runs off the calling thread; each redirect hop starts another thread,
            // with no limit on hops.
            RedirectResolver resolver = new RedirectResolver(url, handler);
            Thread thread = new Thread(resolver);
            thread.start();
        }
    }

    private static boolean isPlayStoreUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("play.google.com");
    }

    public static String getStoreUrl(Context context) {
        return buildStoreUrl(context.getPackageName());
    }

    static void launchStore(Context context, String url) {
        // Failures to start an activity, such as no handler for the URI, are swallowed.
        try {
            Uri uri = Uri.parse(url);
            Intent intent;
            // The Play Store app is opened directly when installed; otherwise the user picks any
            // viewer.
            if (AppUtils.isPackageInstalled(context, "com.android.vending")) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(uri);
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                intent = Intent.createChooser(sendIntent, context.getString(StringRes.msg_google_play_view));
            }
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
