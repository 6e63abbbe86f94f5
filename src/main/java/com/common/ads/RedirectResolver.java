/*
 * Background task that follows one HTTP redirect hop of a store link and passes the Location
 * target back to PlayStoreLinks.resolveStoreLink, which reports a Play Store URL, reports failure,
 * or starts another resolver thread for the next hop.
 */
package com.common.ads;

import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;

final class RedirectResolver implements Runnable {

    final String url;
    final Handler handler;

    RedirectResolver(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are handled by hand so each Location can be checked for a Play Store URL.
            conn.setInstanceFollowRedirects(false);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                // A missing Location header gives null, which resolveStoreLink treats as empty and
                // reports as 34120.
                String redirectUrl = conn.getHeaderField("Location");
                PlayStoreLinks.resolveStoreLink(redirectUrl, handler);
            } else {
                handler.sendEmptyMessage(34120);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(34120);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
