package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;

import d.g.d.BannerAdListener;
import d.g.d.t0;

/**
 * Home screen IronSource banner: a loaded banner goes into the banner container, which shows; a
 * failed load hides the container.
 */
public class BannerListener implements BannerAdListener {

    private final Activity_Main activity;
    private final t0 banner;

    public BannerListener(Activity_Main activity, t0 banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onBannerAdLoaded() {
        activity.binding.bannerAdContainer.removeAllViews();
        activity.binding.bannerAdContainer.addView(banner);
        activity.binding.bannerAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(String error) {
        activity.binding.bannerAdContainer.setVisibility(View.GONE);
    }
}
