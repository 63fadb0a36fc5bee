/*
 * Holds ad settings in static fields that the app fills once and then reads from anywhere;
 * PreviewAdHelper reads the interstitial flags, ids and timings when it is made and on each show.
 */
package app.gallery.ads;

/**
 * Ad settings, filled from the remote config by Activity_Main.fetchRemoteConfig. Ads wait until
 * admobAppId is non-empty.
 */
public class AdConfig {

    public static String admobAppId = "";
    public static String admobNativeId;
    public static String admobBannerId;
    public static String admobInterstitialId;
    public static String fbBannerId;
    public static String fbNativeBannerId;
    public static String fbInterstitialId;
    public static String ironSourceId;

    /**
     * Only one interstitial network is used at a time: PreviewAdHelper checks AdMob, then
     * Facebook, then IronSource, and takes the first that is turned on.
     */
    public static boolean loadAdmobInterstitial;
    public static boolean loadFbInterstitial;
    public static boolean loadIronSourceInterstitial;
    /** AdMob's interstitial is loaded before Facebook's when both are turned on. */
    public static boolean admobPriority;

    /** Seconds from the start of the ads to the first interstitial. */
    public static long firstAdsDuration;
    /** 1 reads adsDuration from "ads_duration", 2 from "ads_duration_2". */
    public static long adsIntervalType;
    /** Seconds from one interstitial to the next. */
    public static int adsDuration;

    /** Network codes: 0 none (banners only), 1 AdMob, 2 Facebook, 3 IronSource (banners only). */
    public static long nativeAdType;
    /**
     * Each of these holds one of the network codes listed for nativeAdType.
     */
    public static long homeBannerAdType;
    public static long albumBannerAdType;
    public static long previewBannerAdType;
}
