package com.common.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad loading helper.
 * How to use:
 * 1. Initialize the interstitial ad unit:
 *    AdHelper.initialize(context, "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx");
 * 2. To show a banner:
 *    AdHelper.loadBanner(adView);
 * 3. To show an interstitial:
 *    AdHelper.showInterstitial();
 */
public class AdHelper {

    /**
     * Shared by all callers; null until initialize runs, and null again after releaseInterstitial.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Initialize the interstitial ad unit.
     * @param context        Context for the interstitial ad
     * @param adUnitId       AdMob interstitial ad unit ID
     */
    public static void initialize(Context context, String adUnitId) {
        // Calling initialize again replaces the previous ad and starts loading the new one at
        // once.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new InterstitialCloseListener());
        loadInterstitial();
    }

    /**
     * Load a banner ad into an AdView
     * @param adView              AdView to display the ad
     */
    public static void loadBanner(AdView adView) {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
            // The view is made visible only once an ad has loaded, so a hidden AdView stays hidden
            // until then.
            adView.setAdListener(new BannerAdListener(adView));
        }
    }

    /**
     * Check if the interstitial ad is loaded and ready to show.
     * @return True if the ad is loaded
     */
    public static boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Show the interstitial ad if it is loaded; otherwise load a new one.
     */
    public static void showInterstitial() {
        // Throws instead of doing nothing when initialize was never called or the ad was released.
        if (interstitialAd == null) {
            throw new ExceptionInInitializerError("Initial method should be called beforehand.");
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Nothing is shown on this call; starting a load lets a later call show an ad.
            loadInterstitial();
        }
    }

    /**
     * Release the interstitial ad.
     */
    public static void releaseInterstitial() {
        if (interstitialAd != null) {
            // Detaching the listener stops a later close event from reloading through the null
            // field.
            interstitialAd.setAdListener(null);
        }
        interstitialAd = null;
    }

    /**
     * Build ad request and load the next interstitial.
     */
    static void loadInterstitial() {
        // Requires interstitialAd to be set; InterstitialCloseListener also calls this after each
        // close.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
