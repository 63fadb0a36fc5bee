// Stand-in for IronSource's SDK entry points (IronSource, not served): started with an app key, it
// loads banners and one interstitial. A load answers on the main thread: "loaded" (a blank banner, a
// blank full-screen interstitial) when started with a non-empty app key, "failed" when not.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class IronSource {

    private static String appKey = "";
    private static Activity activity;
    private static boolean interstitialReady;

    /** init(activity, appKey). */
    public static void init(Activity forActivity, String key) {
        activity = forActivity;
        appKey = key == null ? "" : key;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Makes no ad request: the result rests only on whether init was given a non-empty app key.
     */
    public static void loadBanner(final IronSourceBannerLayout banner) {
        final boolean started = !appKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    banner.showBlankBanner();
                }
                if (banner.listener == null) {
                    return;
                }
                if (started) {
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed("IronSource is not started with an app key");
                }
            }
        });
    }

    public static void loadInterstitial() {
        final boolean started = !appKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = started;
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows the ready interstitial: a blank full-screen dialog that Back closes. */
    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(activity);
        blank.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
        ad.setContentView(blank);
        ad.show();
    }
}
