/*
 * Robolectric tests for the main screen's ads and its flexible update flow. Each test writes
 * remote config lines to a temp file, puts that file's path in the gallery.remote.config system
 * property, and starts Activity_Main over one photo. The tests then check AdConfig, the banner and
 * native containers, interstitial dialogs and the restart dialog. AdConfig's static fields and the
 * update store state outlive a test, so tearDown resets them to keep the tests independent.
 */
package com.ValroTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_Main;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gallery.ads.AdConfig;
import app.gallery.ads.PreviewAdHelper;
import app.gallery.fragments.ImageFragment;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Activity_Main a;

    @Before
    public void setUp() throws Exception {
        // The lone photo gives the Images page one header and one tile, which the counts below
        // rely on.
        File dir = TestMedia.useFolder(tmp.newFolder("media"));
        TestMedia.photo(dir, "p.jpg", TestMedia.at(2023, 3, 10));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("gallery.remote.config");
        // Reflection sets every public static field of AdConfig back to a zero value: null, false,
        // 0 or 0L. This makes every field have to be a String, boolean, int or long.
        for (Field f : AdConfig.class.getFields()) {
            Class<?> t = f.getType();
            f.set(null, t == String.class ? null : t == boolean.class ? (Object) false : t == int.class ? (Object) 0 : (Object) 0L);
        }
        // admobAppId alone goes back to an empty string rather than null.
        AdConfig.admobAppId = "";
        new PreviewAdHelper(a); // with nothing turned on: later previews show no interstitial
        if (a.installStateListener != null) {
            a.updateManager.unregisterListener(a.installStateListener); // as onDestroy does
        }
        AppUpdateManager.setStoreState(AppUpdateInfo.UPDATE_NOT_AVAILABLE, InstallState.UNKNOWN);
    }

    /** Starts Activity_Main with these remote config lines (null: no config file). */
    Activity_Main start(String... config) throws Exception {
        // A null array writes no file and sets no property, which tearDown clears, so the app sees
        // no config at all.
        if (config != null) {
            File file = tmp.newFile();
            Files.write(file.toPath(), String.join("\n", config).getBytes(StandardCharsets.UTF_8));
            System.setProperty("gallery.remote.config", file.getPath());
        }
        AdConfig.admobAppId = "";
        a = TestMedia.startMain();
        // Idling the main looper runs the posted work, so startup has finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void withoutAConfigFileThreeFetchesAreMadeAndNoAdLoads() throws Exception {
        start((String[]) null);
        // Ten virtual seconds let every attempt run; with no file, three fetches are made and no
        // banner view is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, a.adLoadAttempts);
        assertEquals(0, a.binding.bannerAdContainer.getChildCount());
        assertEquals(2, Activity_Main.imageItems.size()); // the app works on: the photo and its header
    }

    @Test
    public void configFileValuesReachAdConfig() throws Exception {
        start("AdMobAppID=app-1", "AdMobBanner=banner-1", "Is_Load_FB_Interstitial=true",
                "Banner_ad_act_home=0", "Ads_Interval_type=2", "ads_duration_2=45");
        // With a config file only one attempt is made; unset keys such as FBBanner read as empty
        // strings and unset flags as false.
        assertEquals(1, a.adLoadAttempts);
        assertEquals("app-1", AdConfig.admobAppId);
        assertEquals("banner-1", AdConfig.admobBannerId);
        assertEquals("", AdConfig.fbBannerId);
        assertTrue(AdConfig.loadFbInterstitial);
        assertFalse(AdConfig.loadAdmobInterstitial);
        assertEquals(2, AdConfig.adsIntervalType);
        assertEquals(45, AdConfig.adsDuration);
    }

    @Test
    public void homeBannerComesFromTheNetworkTheConfigNames() throws Exception {
        LinearLayout banner = start("AdMobAppID=app", "AdMobBanner=b1", "Banner_ad_act_home=1",
                "Native_ad_type=1", "AdMobNative=n1").binding.bannerAdContainer;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertNotNull(a.admobNativeAd);

        // Calling start again replaces a, so each block checks a fresh activity under its own
        // config.
        banner = start("AdMobAppID=app", "FBBanner=f1", "Banner_ad_act_home=2").binding.bannerAdContainer;
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        assertEquals(View.GONE, start("AdMobAppID=app", "AdMobBanner=b1", "Banner_ad_act_home=0")
                .binding.bannerAdContainer.getVisibility());
        // Banner type 1 with no AdMobBanner id leaves the container hidden, just as type 0 does.
        assertEquals(View.GONE, start("AdMobAppID=app", "Banner_ad_act_home=1")
                .binding.bannerAdContainer.getVisibility());
    }

    @Test
    public void loadedNativeAdShowsInTheExitDialog() throws Exception {
        start("AdMobAppID=app", "Native_ad_type=1", "AdMobNative=n1").onBackPressed();
        LinearLayout container = a.exitDialog.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Native type 1 renders an AdMob unified native view; type 2 puts one child into
        // fb_container.
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.formats.UnifiedNativeAdView);

        start("AdMobAppID=app", "Native_ad_type=2", "FBNativeBanner=f1").onBackPressed();
        container = a.exitDialog.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, a.exitDialog.<ViewGroup>findViewById(R.id.fb_container).getChildCount());
    }

    @Test
    public void previewInterstitialWaitsAdsDurationAfterTheLastOne() throws Exception {
        start("AdMobAppID=app", "Is_Load_Admob_Interstitial=true", "AdMobInterstitial=i1",
                "firstads_duration=0", "Ads_Interval_type=1", "ads_duration=60");
        // Dialogs are counted from those already shown at startup, so earlier dialogs do not skew
        // the count.
        int shown = ShadowDialog.getShownDialogs().size();
        // firstads_duration=0 lets the first open show an interstitial. A second open within 60
        // seconds shows none, and after 60 virtual seconds the third open shows one.
        openPhoto();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        openPhoto();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        openPhoto();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    void openPhoto() {
        RecyclerView grid = ((ImageFragment) a.imageFragment).binding.recyclerView;
        grid.getChildAt(1).findViewById(R.id.thumbnail).performClick(); // child 0 is the header
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadedFlexibleUpdateAsksForRestartAndRestartInstallsIt() throws Exception {
        // The store state is set before start, so the update check finds an update and registers
        // an install listener.
        AppUpdateManager.setStoreState(AppUpdateInfo.UPDATE_AVAILABLE, InstallState.UNKNOWN);
        start((String[]) null);
        assertNotNull(a.installStateListener);

        // Switching the state to DOWNLOADED must reach that listener and open the restart dialog.
        AppUpdateManager.setStoreState(AppUpdateInfo.UPDATE_AVAILABLE, InstallState.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.findViewById(R.id.btnrestart).performClick();
        assertFalse(restart.isShowing());
        // Pressing restart closes the dialog and leaves the store state at INSTALLED.
        assertEquals(InstallState.INSTALLED, a.updateManager.getAppUpdateInfo().getResult().installStatus());
    }
}
