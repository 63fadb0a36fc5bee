/*
 * Receives a loaded AdMob unified native ad and stores it on the activity. If the exit dialog
 * already exists, it also fills that dialog's native ad container through
 * activity.populateAdmobNativeAd.
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps the loaded AdMob native ad in the activity and shows it in the exit dialog once that is
 * built; a failure while populating hides the container again, as onCreate does.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final Activity_Main activity;

    public NativeAdLoadedListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.admobNativeAd = ad;
        // Until the dialog is built, storing the ad is all that happens. The container is made
        // visible before populating, so an exception inside populateAdmobNativeAd is the only path
        // that hides it.
        if (activity.exitDialog != null) {
            LinearLayout container = activity.exitDialog.findViewById(R.id.native_banner_ad_container);
            container.setVisibility(View.VISIBLE);
            try {
                activity.populateAdmobNativeAd(container);
            } catch (Exception e) {
                container.setVisibility(View.GONE);
            }
        }
    }
}
