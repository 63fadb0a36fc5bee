// Stand-in for AdMob 19's InterstitialAd (not served): a load answers on the main thread, loaded
// when the unit id is non-empty; show() displays the loaded ad as a blank full-screen dialog that
// Back closes, after which the ad is used up.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // An unset unit id only leaves the ad unloaded here; AdMob's InterstitialAd throws
        // IllegalStateException from loadAd instead.
        final boolean filled = !TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(context);
        blank.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        ad.setContentView(blank);
        ad.show();
    }
}
