/*
 * Does the same job as the AdMob banner listener for the IronSource SDK. A loaded
 * IronSourceBannerLayout replaces whatever the activity's banner container held and the container
 * is shown; a failed load hides the container, and its error text is not read.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * Home screen IronSource banner: a loaded banner goes into the banner container, which shows; a
 * failed load hides the container.
 */
public class BannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {

    private final Activity_Main activity;
    private final IronSourceBannerLayout banner;

    public BannerListener(Activity_Main activity, IronSourceBannerLayout banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onBannerAdLoaded() {
        // Removing all children first keeps a single banner in the container and keeps addView
        // from failing when the layout is still its child from an earlier load.
        activity.binding.bannerAdContainer.removeAllViews();
        activity.binding.bannerAdContainer.addView(banner);
        activity.binding.bannerAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(String error) {
        activity.binding.bannerAdContainer.setVisibility(View.GONE);
    }
}
