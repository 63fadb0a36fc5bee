/*
 * Does the banner job for Facebook Audience Network: onAdLoaded puts the AdView given to the
 * constructor into the activity's banner container and shows it, and onError hides the container.
 * The Ad and AdError arguments are not read, so the view shown is always the constructor's AdView.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Home screen Facebook banner: a loaded banner goes into the banner container, which shows; a
 * failed load hides the container.
 */
public class FbBannerListener implements AdListener {

    private final Activity_Main activity;
    private final AdView adView;

    public FbBannerListener(Activity_Main activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.binding.bannerAdContainer.removeAllViews();
        activity.binding.bannerAdContainer.addView(adView);
        activity.binding.bannerAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.binding.bannerAdContainer.setVisibility(View.GONE);
    }
}
