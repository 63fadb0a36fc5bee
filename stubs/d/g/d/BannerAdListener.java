// Stand-in for IronSource's banner listener (BannerListener, not served): told whether a banner
// load succeeded.
package d.g.d;

public interface BannerAdListener {

    void onBannerAdLoaded();

    void onBannerAdLoadFailed(String error);
}
