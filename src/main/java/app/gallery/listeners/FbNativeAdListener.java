package app.gallery.listeners;

import android.util.Log;

import com.ValroTro.Activity.Activity_Main;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * The Facebook native load's outcome. A loaded ad stays in activity.fbNativeAd, where the exit
 * dialog shows it; a failed one is dropped, so the exit dialog shows none.
 */
public class FbNativeAdListener implements NativeAdListener {

    private final Activity_Main activity;

    public FbNativeAdListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FbNativeAdListener", "Facebook native ad loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("FbNativeAdListener", "Facebook native ad failed to load: " + adError.getErrorMessage());
        activity.fbNativeAd = null;
    }
}
