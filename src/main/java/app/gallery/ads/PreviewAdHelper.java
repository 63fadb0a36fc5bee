/*
 * Keeps one live helper in a static field, so the static calls from the preview and the player
 * reach the latest one; each new helper replaces the last and restarts the first-ad timer.
 */
package app.gallery.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

/**
 * The interstitial shown when a preview opens or the video player goes back. Made in
 * Activity_Main.loadAds, it loads an interstitial from the one network AdConfig turns on (AdMob
 * before Facebook when admobPriority, IronSource last). The first one shows once firstAdsDuration
 * seconds have passed since the helper was made, each later one no sooner than adsDuration seconds
 * after the last; after each the next one is loaded. Until a helper is made, show() and
 * onBackPressed() do nothing.
 */
public class PreviewAdHelper {

    /**
     * The most recently made helper; the constructor sets it last, after the first load has
     * started.
     */
    private static PreviewAdHelper instance;

    private final long createdAt;
    /**
     * -1 means no interstitial has shown yet, which makes showWhenDue use the firstAdsDuration
     * timer.
     */
    private long lastShownAt = -1;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private boolean ironSourceInterstitial;

    public PreviewAdHelper(Activity activity) {
        createdAt = SystemClock.elapsedRealtime();
        // IronSource serves its banners and interstitials only once started with the app key.
        IronSource.init(activity, AdConfig.ironSourceId);

        // With both AdMob and Facebook on, admobPriority decides; with only AdMob on it is used
        // either way. Example: AdMob on, Facebook on, admobPriority false gives Facebook.
        if (AdConfig.loadAdmobInterstitial && (AdConfig.admobPriority || !AdConfig.loadFbInterstitial)) {
            admobInterstitial = new InterstitialAd(activity);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } else if (AdConfig.loadFbInterstitial) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, AdConfig.fbInterstitialId);
        } else if (AdConfig.loadIronSourceInterstitial) {
            ironSourceInterstitial = true;
        }
        loadInterstitial();
        instance = this;
    }

    /** Called when a photo preview opens. */
    public static void show() {
        if (instance != null) {
            instance.showWhenDue();
        }
    }

    /** Called when the video player goes back. */
    public static void onBackPressed() {
        show();
    }

    private void loadInterstitial() {
        if (admobInterstitial != null) {
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        } else if (fbInterstitial != null) {
            fbInterstitial.loadAd();
        } else if (ironSourceInterstitial) {
            IronSource.loadInterstitial();
        }
    }

    private void showWhenDue() {
        long now = SystemClock.elapsedRealtime();
        // Example: firstAdsDuration 30 makes the first ad due 30000 ms after creation; adsDuration
        // 60 with the last one shown at 100000 makes the next due at 160000. elapsedRealtime
        // counts from boot, so wall-clock changes do not move the schedule.
        long dueAt = lastShownAt < 0
                ? createdAt + AdConfig.firstAdsDuration * 1000
                : lastShownAt + AdConfig.adsDuration * 1000L;
        if (now < dueAt) {
            return;
        }
        // If no ad is loaded yet, the method returns before recording a time, so the next call
        // tries again at once.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (ironSourceInterstitial && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            return;
        }
        lastShownAt = now;
        // The next ad is requested right after a show so that one is ready by the next due time.
        loadInterstitial();
    }
}
