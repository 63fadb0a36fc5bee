/*
 * Handles a failed AdMob native ad load by logging the error code and clearing the activity's
 * admobNativeAd, the field NativeAdLoadedListener fills on success.
 */
package app.gallery.listeners;

import android.util.Log;

import com.ValroTro.Activity.Activity_Main;
import com.google.android.gms.ads.AdListener;

/**
 * The AdMob native load's outcome; a loaded ad reaches NativeAdLoadedListener. A failed load
 * leaves the activity without a native ad, so the exit dialog shows none.
 */
public class AdLoadListener extends AdListener {

    private final Activity_Main activity;

    public AdLoadListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("AdLoadListener", "AdMob native ad failed to load, error " + errorCode);
        // Cleared so the activity holds no native ad after a failed load.
        activity.admobNativeAd = null;
    }
}
