/*
 * Handles a Facebook native ad load. On success it fills the exit dialog's native ad area through
 * activity.populateFbNativeAd; on failure it logs the message and clears fbNativeAd.
 */
package app.gallery.listeners;

import android.util.Log;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * The Facebook native load's outcome. A loaded ad stays in activity.fbNativeAd and is shown in the
 * exit dialog once that is built; a failed one is dropped, so the exit dialog shows none.
 */
public class FbNativeAdListener implements NativeAdListener {

    private final Activity_Main activity;

    public FbNativeAdListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FbNativeAdListener", "Facebook native ad loaded");
        // Both must exist: until the dialog is built there are no views to fill, and populating
        // uses the ad the activity holds, not the Ad argument.
        if (activity.exitDialog != null && activity.fbNativeAd != null) {
            View container = activity.exitDialog.findViewById(R.id.native_banner_ad_container);
            // Any exception while binding the ad hides the container again, so the dialog never
            // shows a half-filled ad area.
            try {
                container.setVisibility(View.VISIBLE);
                activity.populateFbNativeAd((NativeAdLayout) activity.exitDialog.findViewById(R.id.fb_container));
            } catch (Exception e) {
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("FbNativeAdListener", "Facebook native ad failed to load: " + adError.getErrorMessage());
        activity.fbNativeAd = null;
    }
}
