package app.gallery.listeners;

import com.ValroTro.Activity.Activity_Main;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps the loaded AdMob native ad in the activity, for the exit dialog.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final Activity_Main activity;

    public NativeAdLoadedListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.admobNativeAd = ad;
    }
}
