// Stand-in for IronSource's banner listener (BannerListener, not served): told whether a banner
// load succeeded.
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {

    void onBannerAdLoaded();

    /**
     * The SDK passes an IronSourceError here, not a String.
     */
    void onBannerAdLoadFailed(String error);
}
