/*
 * Places a loaded AdMob banner in the activity's binding.bannerAdContainer and shows that
 * container, or hides it when the load fails. Both callbacks write straight into the activity's
 * view binding, so the binding must be inflated before the load starts.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Home screen AdMob banner: a loaded banner goes into the banner container, which shows; a failed
 * load hides the container.
 */
public class AdMobBannerListener extends AdListener {

    private final Activity_Main activity;
    private final AdView adView;

    public AdMobBannerListener(Activity_Main activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Emptying the container first keeps it to one banner when the load callback repeats, and
        // stops addView from throwing when adView is already a child from an earlier load.
        activity.binding.bannerAdContainer.removeAllViews();
        activity.binding.bannerAdContainer.addView(adView);
        activity.binding.bannerAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.binding.bannerAdContainer.setVisibility(View.GONE);
    }
}
