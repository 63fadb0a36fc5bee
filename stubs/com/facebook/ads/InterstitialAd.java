// Stand-in for Facebook Audience Network's InterstitialAd (not served): a load answers on the main
// thread, loaded when the placement id is non-empty; show() displays the loaded ad as a blank
// full-screen dialog that Back closes, after which the ad is used up.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        final boolean filled = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // A dialog here, whereas the library shows its interstitial in its own full-screen
        // activity.
        Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(context);
        blank.setBackgroundColor(Color.rgb(0xBB, 0xDE, 0xFB));
        ad.setContentView(blank);
        ad.show();
        return true;
    }
}
