/*
 * Runs the gallery's main screen. The screen is a tabbed pager of image, album and video pages,
 * with a selection bar and its action menus, an exit dialog that can carry a native ad, and the
 * in-app update, remote config and ad loading around them. onCreate builds the view binding by
 * hand, starts the update-info request and starts the loadAdsWhenReady chain, which calls
 * fetchRemoteConfig up to three times until AdConfig holds an AdMob app id and then calls loadAds.
 * The pager is set up only after storage permission is granted, either directly in onCreate or
 * later in onRequestPermissionsResult. Selection state is shared in two ways: through the static
 * item lists, which onSelectionChanged filters into selectedImages and selectedVideos, and through
 * currentTab and previousTab, where previousTab names the tab holding a selection and 3 means
 * none. The toolbar menus, back key, cancel button and page changes all read those two fields to
 * pick which page's adapter to act on.
 */
package com.ValroTro.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ValroTro.Custom_Views.Custom_ViewPager;
import com.ValroTro.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;

import app.gallery.listeners.AdLoadListener;
import app.gallery.listeners.AppUpdateCompleteListener;
import app.gallery.listeners.BannerListener;
import app.gallery.listeners.ExitCancelListener;
import app.gallery.listeners.ExitListener;
import app.gallery.listeners.FbBannerListener;
import app.gallery.listeners.FbNativeAdListener;
import app.gallery.listeners.GroupByCancelListener;
import app.gallery.listeners.GroupByConfirmListener;
import app.gallery.listeners.NativeAdLoadedListener;
import app.gallery.listeners.OrderByCancelListener;
import app.gallery.listeners.OrderByConfirmListener;
import app.gallery.listeners.PermissionAllowListener;
import app.gallery.listeners.PermissionDenyListener;
import app.gallery.listeners.AdMobBannerListener;
import app.gallery.listeners.ViewModeChangeListener;
import app.gallery.ads.AdConfig;
import app.gallery.ads.PreviewAdHelper;
import app.model.AlbumItem;
import app.model.MediaItem;
import app.util.MediaHelper;
import app.gallery.utils.AdFragmentCallbacks;
import app.gallery.utils.AppActions;
import app.gallery.utils.GalleryConstants;
import app.gallery.utils.ImageFragmentCallbacks;
import app.gallery.utils.MediaFragmentCallbacks;
import app.gallery.utils.SelectionListener;
import app.gallery.databinding.ActivityMainBinding;
import app.gallery.databinding.DeleteDialogBinding;
import app.gallery.databinding.GroupByDialogBinding;
import app.gallery.databinding.OrderByDialogBinding;
import app.gallery.databinding.ViewModeDialogBinding;
import app.gallery.fragments.AdFragment;
import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FetchContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsJob;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Selection counts arrive through onSelectionChanged, the SelectionListener callback. It shows or
 * hides the selection bar and records which tab owns the selection.
 */
public class Activity_Main extends AppCompatActivity implements SelectionListener {

    /**
     * Assembled field by field in onCreate from views looked up in the inflated layout, before
     * super.onCreate runs. Every view reference the rest of the class uses (lySelected,
     * txtSelected, viewPager, the toolbar buttons) comes from here.
     */
    public ActivityMainBinding binding;

    /**
     * These lists are static, so they belong to the class rather than to one activity instance and
     * stay in place when the activity is recreated. onSelectionChanged reads imageItems and
     * mediaItems and rewrites selectedImages and selectedVideos from them on every call.
     */
    public static ArrayList<MediaItem> imageItems = new ArrayList<>();
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>();
    public static ArrayList<AlbumItem> albumItems = new ArrayList<>();
    /**
     * The share, set-as and delete actions in this class pass these two lists to MediaHelper.
     * Their contents are only as fresh as the last onSelectionChanged call.
     */
    public static ArrayList<MediaItem> selectedImages = new ArrayList<>();
    public static ArrayList<MediaItem> selectedVideos = new ArrayList<>();

    /**
     * The pager position of the visible page, set in onPageSelected. 0 is Images, 1 is Albums and
     * 2 is Videos, matching MainPagerAdapter.getItem. It starts at 0 because the pager opens on
     * its first page.
     */
    public int currentTab = 0;
    /**
     * The tab that owns the current selection. The pager has only positions 0 to 2, so the value 3
     * never equals currentTab and stands for no selection. It starts at 3 and is reset to 3 when
     * onSelectionChanged receives a count of 0.
     */
    public int previousTab = 3;
    public MainPagerAdapter pagerAdapter;
    /**
     * These hold the image, video and album page objects once they have been assigned. Every use
     * casts them to ImageFragment, VideoFragment or AdFragment, so they must hold those concrete
     * types. Each use is guarded by a null check, so actions before assignment are silently
     * skipped.
     */
    public ImageFragmentCallbacks imageFragment;
    public MediaFragmentCallbacks videoFragment;
    public AdFragmentCallbacks adController;

    public AppUpdateManager updateManager;
    /**
     * onDestroy unregisters this listener from updateManager only when it is non-null.
     */
    public InstallStateUpdatedListener installStateListener;

    public FirebaseRemoteConfig remoteConfig;

    /**
     * exitDialog is built at the end of onCreate and shown by onBackPressed. permissionDialog is
     * built when storage permission is refused. deleteDialog is replaced by a new dialog on every
     * showDeleteDialog call.
     */
    public Dialog exitDialog, permissionDialog, deleteDialog;
    public int pendingRequestCode = 1001;

    /**
     * populateAdmobNativeAd reads admobNativeAd, and onCreate checks that it is non-null before
     * calling that method.
     */
    public UnifiedNativeAd admobNativeAd;
    /**
     * Created in loadAds when the native type is 2. Any previous instance is destroyed first, and
     * the last one is destroyed in onDestroy.
     */
    public NativeAd fbNativeAd;

    /**
     * Counts fetchRemoteConfig calls. fetchRemoteConfig increments it as soon as it has attached
     * its listeners, and loadAdsWhenReady stops scheduling fetches once it reaches 3.
     */
    public int adLoadAttempts = 0;

    /**
     * Fills a Facebook native ad layout from fbNativeAd, which must already be loaded; onCreate
     * checks isAdLoaded before calling. Each required child view is looked up, and a missing one
     * raises NullPointerException naming the resource. The caller in onCreate catches any
     * exception and hides the ad container instead of crashing.
     */
    public final void populateFbNativeAd(NativeAdLayout nativeAdLayout) {
        // Releases any earlier registration of this ad's views before registerViewForInteraction
        // binds the newly inflated ones.
        fbNativeAd.unregisterView();

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_fb_native, null, false);

        // The ad-choices container is only checked for presence. Nothing in this method binds
        // content to it.
        if (view.findViewById(R.id.ad_choices_container) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ad_choices_container)));
        }
        // The layout's root view is a LinearLayout, and that root is what finally goes into
        // nativeAdLayout.
        LinearLayout adView = (LinearLayout) view;
        TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
        if (nativeAdBody == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_body)));
        }
        Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
        if (nativeAdCallToAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_call_to_action)));
        }
        MediaView adIconView = view.findViewById(R.id.native_ad_icon);
        if (adIconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_icon)));
        }
        MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
        if (nativeAdMedia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_media)));
        }
        TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
        if (nativeAdSocialContext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_social_context)));
        }
        TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        if (sponsoredLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_sponsored_label)));
        }
        TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
        if (nativeAdTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.native_ad_title)));
        }

        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action, so the other views do not shift.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to taps. The media and icon views
        // are passed to the SDK separately as asset views.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The SDK binds the ad to the container, media view and icon view given here. The
        // clickable list limits which views report clicks.
        fbNativeAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                adIconView,
                clickableViews
        );

        new AdOptionsView(getApplicationContext(), fbNativeAd, nativeAdLayout);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
    }



    /**
     * Starts banner and native ad loads chosen by the static AdConfig values, which
     * fetchRemoteConfig fills. homeBannerAdType picks 0 to hide the banner container, 1 for AdMob,
     * 2 for Facebook and 3 for IronSource; any other value does nothing. nativeAdType picks 1 for
     * AdMob and 2 for Facebook. Each banner view is created here and handed to its listener
     * together with this activity; this method never adds a banner to bannerAdContainer itself.
     */
    public void loadAds() {
// Load Banner Ads
        new PreviewAdHelper(this);
        // Type 0 switches the banner off entirely by removing its container from the layout.
        if (AdConfig.homeBannerAdType == 0) {
            binding.bannerAdContainer.setVisibility(View.GONE);
        }
        // If Admob is selected
        else if (AdConfig.homeBannerAdType == 1) {
            // Uses the standard AdMob banner size with the unit id from AdConfig. The AdView is
            // kept only by its listener.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdConfig.admobBannerId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdMobBannerListener(this, adView));
        }
        // If Facebook is selected
        else if (AdConfig.homeBannerAdType == 2) {
            // Instantiate a AdView object.
            com.facebook.ads.AdView adView =
                    new com.facebook.ads.AdView(
                            this,
                            AdConfig.fbBannerId,
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // The listener receives both the activity and the banner view, so any later placement
            // of the banner happens there.
            FbBannerListener adListener = new FbBannerListener(this, adView);

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }
        // If IronSource is selected
        else if (AdConfig.homeBannerAdType == 3) {

            // IronSource creates the banner layout bound to this activity. Its listener gets the
            // activity and the layout.
            IronSourceBannerLayout ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
            IronSource.loadBanner(ironSourceBanner);
            ironSourceBanner.setBannerListener(new BannerListener(this, ironSourceBanner));
        }

// Load Native Ads
        // If Admob is selected
        if (AdConfig.nativeAdType == 1) {
            // The AdMob native loader delivers a unified native ad to NativeAdLoadedListener. Load
            // failures go to AdLoadListener, attached through withAdListener.
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

            // Video assets in the native ad start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdLoadListener(this)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // If Facebook is selected
        else if (AdConfig.nativeAdType == 2) {
            // Destroys the previous Facebook native ad before the field is overwritten, so
            // repeated loadAds calls do not leave an old ad registered.
            if (fbNativeAd != null) {
                fbNativeAd.destroy();
            }

            // The Facebook native ad uses the fbNativeBannerId unit from AdConfig.
            fbNativeAd = new NativeAd(this, AdConfig.fbNativeBannerId);
            FbNativeAdListener nativeAdListener = new FbNativeAdListener(this);
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }


    /**
     * Connects the three-page adapter to the pager and the tab strip. It runs only once storage
     * permission is known to be granted, from onCreate or onRequestPermissionsResult. The
     * page-change listener keeps the selection bar tied to the tab that owns it.
     */
    public void setupViewPager() {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode, not the
        // resume-only-current mode. All page fragments created so far are resumed with the
        // activity.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), 0);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its labels from MainPagerAdapter.getPageTitle.
        binding.tablayout.setupWithViewPager(binding.viewPager);
        ViewPager viewPager = binding.viewPager;
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            // Leaving the page that owns a selection drops that selection. For example, with two
            // images selected (previousTab 0), swiping to Albums gives position 1, so 1 != 0 hides
            // the bar and deselects on the image adapter. previousTab is not changed here. When
            // previousTab is 3, no page matches it, so the bar is hidden on every page change and
            // neither adapter branch runs.
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                if (currentTab != previousTab) {
                    binding.lySelected.setVisibility(View.GONE);
                    // changeSelection(0) is the same call the cancel button and the back key use
                    // to clear a selection, while the "Select all" menu items pass 1.
                    if (previousTab == 0 && imageFragment != null) {
                        ((ImageFragment) imageFragment).mediaAdapter.changeSelection(0);
                    }
                    if (previousTab == 2 && videoFragment != null) {
                        ((VideoFragment) videoFragment).adapter.changeSelection(0);
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }



    /**
     * Offers to finish an in-app update. Restart calls updateManager.completeUpdate and then
     * dismisses the dialog, and Cancel only dismisses it. The isFinishing check avoids showing a
     * dialog on an activity that is already finishing, whose window may no longer accept one.
     */
    public void showRestartDialog(){
        Dialog restartDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_restart_update, null, false);
        TextView btnCancel = dialogView.findViewById(R.id.btncancle);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(R.id.btncancle)));
        }
        TextView btnRestart = dialogView.findViewById(R.id.btnrestart);
        if (btnRestart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(R.id.btnrestart)));
        }
        // The restart layout's root is a RelativeLayout, and that root becomes the whole dialog
        // content.
        restartDialog.setContentView((RelativeLayout) dialogView);

        restartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the dialog dismisses it the same way Cancel does, without completing the
        // update.
        restartDialog.setCanceledOnTouchOutside(true);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartDialog.dismiss();
            }
        });

        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateManager.completeUpdate();
                restartDialog.dismiss();
            }
        });
        if(!isFinishing())
            restartDialog.show();
    }

    /**
     * Fills an AdMob native ad view from admobNativeAd, which must be non-null; onCreate checks
     * this before calling. The inflated root must be a UnifiedNativeAdView. The asset views are
     * registered on it first, then filled, and setNativeAd comes last so the SDK sees the finished
     * view. Missing views raise NullPointerException, which onCreate catches to hide the
     * container.
     */
    public final void populateAdmobNativeAd(LinearLayout adContainer) {
        // Inflate the appropriate native ad layout for the used ad network. In this case,
        // we've inflated an AdMob layout.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.native_advance_view, null, false);
        ImageView adAppIcon = view.findViewById(R.id.ad_app_icon);
        if (adAppIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ad_app_icon)));
        }
        Button adCallToAction = view.findViewById(R.id.ad_call_to_action);
        if (adCallToAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ad_call_to_action)));
        }
        TextView adHeadline = view.findViewById(R.id.ad_headline);
        if (adHeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ad_headline)));
        }
        com.google.android.gms.ads.formats.MediaView adMedia = view.findViewById(R.id.ad_media);
        if (adMedia == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ad_media)));
        }
        // ly_title is only checked for presence. Nothing in this method fills it.
        if (view.findViewById(R.id.ly_title) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ly_title)));
        }
        UnifiedNativeAdView adView = (UnifiedNativeAdView) view;
        adView.setMediaView(adMedia);
        adView.setHeadlineView(adHeadline);
        adView.setCallToActionView(adCallToAction);
        adView.setIconView(adAppIcon);
        adView.getMediaView().setMediaContent(admobNativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(admobNativeAd.getHeadline());
        // A missing call to action leaves the button INVISIBLE and holding its space. A missing
        // icon sets the icon view to GONE, so it takes no space at all.
        if (admobNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(admobNativeAd.getCallToAction());
        }
        if (admobNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(admobNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Hands the ad to the view after every asset view has been set and filled.
        adView.setNativeAd(admobNativeAd);
        // Clears the container first, so the ad view ends up as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Confirms deletion of the current selection. type 0 deletes selectedImages and type 2 deletes
     * selectedVideos, the same numbers as the pager positions; any other type only dismisses the
     * dialog. Pages are refreshed by calling onResume directly on the fragment objects, and the
     * selection bar is hidden afterwards.
     */
    public void showDeleteDialog(int type){
        deleteDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
        DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(getLayoutInflater());
        deleteDialog.setContentView(dialogBinding.root);

        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.setCanceledOnTouchOutside(true);

        // Both delete branches also refresh the album page through adController, because removing
        // media can change album contents.
        dialogBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == 2){
                    if(adController != null){
                        ((AdFragment) adController).onResume();
                    }
                    if(videoFragment != null){
                        VideoFragment fragment = (VideoFragment) videoFragment;
                        // MediaHelper.delete receives the fragment's host activity as its context,
                        // then fragment.onResume reloads that page.
                        MediaHelper.delete(selectedVideos, fragment.getActivity());
                        fragment.onResume();
                    }
                    binding.lySelected.setVisibility(View.GONE);
                }else if(type == 0){
                    if(adController != null){
                        ((AdFragment) adController).onResume();
                    }
                    if(imageFragment != null){
                        ImageFragment fragment = (ImageFragment) imageFragment;
                        MediaHelper.delete(selectedImages, fragment.getActivity());
                        fragment.onResume();
                    }
                    binding.lySelected.setVisibility(View.GONE);
                }
                deleteDialog.dismiss();
            }
        });

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }

    /**
     * Looks up the stored grouping for the visible tab in the "gallery_pref" preferences. Tab 0
     * reads "img_group_type", and every other tab, Albums included, reads "vid_group_type". The
     * default is 0 when nothing is stored.
     */
    public int getGroupType() {
        if (currentTab == 0){
            return this.getSharedPreferences("gallery_pref", MODE_PRIVATE).getInt("img_group_type", 0);
        }else{
            return this.getSharedPreferences("gallery_pref", MODE_PRIVATE).getInt("vid_group_type", 0);
        }
    }


    /**
     * The caller supplies selectionCount, and the text shows that number, not the size of the
     * rebuilt lists. For example, a count of 3 sets previousTab to currentTab, shows the bar and
     * reads "3 selected". A count of 0 hides the bar and resets previousTab to 3.
     */
    @Override
    public void onSelectionChanged(int selectionCount){
        // Share, set-as, delete and copy/move read the selected tiles of each page from here.
        selectedImages.clear();
        selectedVideos.clear();
        // Header rows are skipped even when they are marked selected, so only media tiles reach
        // the action lists.
        for (MediaItem item : imageItems) if (item.isSelected && !item.isHeader) selectedImages.add(item);
        for (MediaItem item : mediaItems) if (item.isSelected && !item.isHeader) selectedVideos.add(item);
        if(selectionCount > 0){
            previousTab = currentTab;
            binding.lySelected.setVisibility(View.VISIBLE);
            binding.txtSelected.setText(selectionCount + " selected");
        }else{
            binding.lySelected.setVisibility(View.GONE);
            previousTab = 3;
        }
    }


    /**
     * The first back press with a selection on the visible tab clears that selection; otherwise
     * the exit dialog opens. For example, with videos selected on tab 2 both fields are 2, so the
     * video adapter deselects. super.onBackPressed is never called here, so in neither branch does
     * the back key by itself finish the activity.
     */
    @Override
    public void onBackPressed() {
        if(currentTab == previousTab){
            binding.lySelected.setVisibility(View.GONE);
            if(previousTab == 0){
                if(imageFragment != null){
                    ((ImageFragment) imageFragment).mediaAdapter.changeSelection(0);
                }
            }else if(previousTab == 2){
                if(videoFragment != null){
                    ((VideoFragment) videoFragment).adapter.changeSelection(0);
                }
            }
        }else{
            // exitDialog is built in onCreate, so it exists by the time a back press arrives.
            if(!isFinishing())
            exitDialog.show();
        }
    }

    /**
     * Order matters here. The binding is assembled before super.onCreate and set as content right
     * after it. Then the update manager and the ad-config chain start, storage permission is
     * checked, the toolbar listeners are attached, and finally the exit dialog is built with
     * whatever native ad is already loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each required view is looked up by id, and a missing one stops creation with a
        // NullPointerException naming the resource.
        View view = getLayoutInflater().inflate(R.layout.activity__main, null, false);
        LinearLayout bannerAdContainer = view.findViewById(R.id.banner_ad_container);
        if (bannerAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner_ad_container)));
        }
        LinearLayout btnCancel = view.findViewById(R.id.btn_cancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_cancel)));
        }
        LinearLayout imgAction = view.findViewById(R.id.imgAction);
        if (imgAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgAction)));
        }
        LinearLayout imgMore = view.findViewById(R.id.imgMore);
        if (imgMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgMore)));
        }
        RelativeLayout lySelected = view.findViewById(R.id.ly_selected);
        if (lySelected == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ly_selected)));
        }
        FrameLayout lyTop = view.findViewById(R.id.ly_top);
        if (lyTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ly_top)));
        }
        RelativeLayout lyTopbar = view.findViewById(R.id.ly_topbar);
        if (lyTopbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ly_topbar)));
        }
        TabLayout tablayout = view.findViewById(R.id.tablayout);
        if (tablayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tablayout)));
        }
        TextView txtSelected = view.findViewById(R.id.txt_selected);
        if (txtSelected == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt_selected)));
        }
        Custom_ViewPager viewPager = view.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewPager)));
        }
        // The root of activity__main must be a RelativeLayout, because the cast here assumes it.
        binding = new ActivityMainBinding((RelativeLayout) view, bannerAdContainer, btnCancel, imgAction,
                imgMore, lySelected, lyTop, lyTopbar, tablayout, txtSelected, viewPager);
        super.onCreate(savedInstanceState);
        setContentView(binding.root);

        // Creates the in-app update manager once per process
        AppUpdateComponent updateComponent;
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself as the context if the application context is
                // null.
                AppUpdateModule updateModule = new AppUpdateModule(applicationContext == null ? this : applicationContext);
                AppUpdateComponentHolder.checkBuilderRequirement(updateModule, AppUpdateModule.class);
                AppUpdateComponentHolder.component = new AppUpdateComponent(updateModule);
            }
            updateComponent = AppUpdateComponentHolder.component;
        }
        // The update-info request runs asynchronously, and its result reaches
        // AppUpdateCompleteListener on the main thread through TaskExecutors.MAIN_THREAD.
        updateManager = updateComponent.managerProvider.get();
        com.google.android.play.core.tasks.Task<AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
        updateInfoTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new AppUpdateCompleteListener(this));


        // Runs before the permission check, so fetching the ad config does not wait for storage
        // permission.
        loadAdsWhenReady();

        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested under
        // code 1011. That code is the one onRequestPermissionsResult matches, and the pager is not
        // built until the grant.
        if(!(ContextCompat.checkSelfPermission(Activity_Main.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
            ActivityCompat.requestPermissions(Activity_Main.this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 1011);
        }else{
            setupViewPager();
        }

        // Clears the selection on the visible page, chosen by currentTab, whereas the back key
        // chooses the page by previousTab. Tab 1 has no selection to clear, so only the bar is
        // hidden there.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lySelected.setVisibility(View.GONE);
                if(currentTab == 0){
                    if(imageFragment != null){
                        ((ImageFragment) imageFragment).mediaAdapter.changeSelection(0);
                    }
                }else if(currentTab == 2){
                    if(videoFragment != null){
                        ((VideoFragment) videoFragment).adapter.changeSelection(0);
                    }
                }
            }
        });

        // The overflow menu is rebuilt on every tap from the visible tab. Images and Videos share
        // ids 10 and 11 for group and order but use separate column ids (2 and 3 for images, 12
        // and 13 for videos). Albums get ids 21 to 24 for view mode, rating, sharing and more
        // apps.
        binding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Activity_Main.this, binding.imgMore);

                // "Dark mode" is offered only below Android 10 (API level 29, VERSION_CODES.Q).
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    popupMenu.getMenu().add(0,0,0,"Dark mode");
                }

                if(currentTab == 2){
                    popupMenu.getMenu().add(0,10,0,"Group by");
                    popupMenu.getMenu().add(0,11,0,"Order by");
                    popupMenu.getMenu().add(0,12,0,"Increse column count");
                    popupMenu.getMenu().add(0,13,0,"Decrease column count");
                }else if(currentTab == 0){
                    popupMenu.getMenu().add(0,10,0,"Group by");
                    popupMenu.getMenu().add(0,11,0,"Order by");
                    popupMenu.getMenu().add(0,2,0,"Increse column count");
                    popupMenu.getMenu().add(0,3,0,"Decrease column count");
                } else {
                    popupMenu.getMenu().add(0,21,0,"View Mode");
                    popupMenu.getMenu().add(0,22,0,"Rate Us");
                    popupMenu.getMenu().add(0,23,0,"Share app");
                    popupMenu.getMenu().add(0,24,0,"More apps");
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 0:
                                AppActions.toggleDarkMode(Activity_Main.this);
                                break;

                            case 2:
                                if(imageFragment != null){
                                    ((ImageFragment) imageFragment).increaseColumns();
                                }
                                break;

                            case 3:
                                if(imageFragment != null){
                                    ((ImageFragment) imageFragment).decreaseColumns();
                                }
                                break;

                            case 10: {
                                Dialog groupDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
                                GroupByDialogBinding groupBinding = GroupByDialogBinding.inflate(getLayoutInflater());
                                groupDialog.setContentView(groupBinding.root);
                                groupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                groupDialog.show();
                                // Maps the stored grouping to a radio button. The values 0, 1 and
                                // 2 check the first three options, and any other value checks the
                                // fourth; for example, a stored 5 selects the fourth. Each
                                // comparison calls getGroupType again, so preferences are read up
                                // to three times.
                                if (getGroupType() == 0) {
                                    groupBinding.firstOption.setChecked(true);
                                } else if (getGroupType() == 1) {
                                    groupBinding.secondOption.setChecked(true);
                                } else if (getGroupType() == 2) {
                                    groupBinding.thirdOption.setChecked(true);
                                } else {
                                    groupBinding.fourthOption.setChecked(true);
                                }
                                // The OK and Cancel listeners get the binding and the dialog, so
                                // reading the chosen option and dismissing happen in those
                                // classes.
                                groupBinding.btnOk.setOnClickListener(new GroupByConfirmListener(Activity_Main.this, groupBinding, groupDialog));
                                groupBinding.btnCancel.setOnClickListener(new GroupByCancelListener(Activity_Main.this, groupDialog));
                                break;
                            }

                            case 11: {
                                Dialog orderDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
                                OrderByDialogBinding orderBinding = OrderByDialogBinding.inflate(getLayoutInflater());
                                orderDialog.setContentView(orderBinding.root);
                                orderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                orderDialog.show();
                                // The order keys default to 1. A stored 0 checks the first option,
                                // and any other value, including the default, checks the second.
                                int orderType = currentTab == 0
                                        ? getSharedPreferences("gallery_pref", MODE_PRIVATE).getInt("img_order_type", 1)
                                        : getSharedPreferences("gallery_pref", MODE_PRIVATE).getInt("vid_order_type", 1);
                                if (orderType == 0) {
                                    orderBinding.firstOption.setChecked(true);
                                } else {
                                    orderBinding.secondOption.setChecked(true);
                                }
                                orderBinding.btnOk.setOnClickListener(new OrderByConfirmListener(Activity_Main.this, orderBinding, orderDialog));
                                orderBinding.btnCancel.setOnClickListener(new OrderByCancelListener(Activity_Main.this, orderDialog));
                                break;
                            }

                            case 12:
                                if(videoFragment != null){
                                    ((VideoFragment) videoFragment).increaseColumns();
                                }
                                break;

                            case 13:
                                if(videoFragment != null){
                                    ((VideoFragment) videoFragment).decreaseColumns();
                                }
                                break;

                            case 21: {
                                Dialog viewModeDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
                                View viewModeView = getLayoutInflater().inflate(R.layout.ly_change_viewmode, null, false);
                                RadioGroup grpViewtype = viewModeView.findViewById(R.id.grp_viewtype);
                                if (grpViewtype == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewModeView.getResources().getResourceName(R.id.grp_viewtype)));
                                }
                                RadioButton typeGrid = viewModeView.findViewById(R.id.type_grid);
                                if (typeGrid == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewModeView.getResources().getResourceName(R.id.type_grid)));
                                }
                                RadioButton typeList = viewModeView.findViewById(R.id.type_list);
                                if (typeList == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewModeView.getResources().getResourceName(R.id.type_list)));
                                }
                                ViewModeDialogBinding viewModeBinding = new ViewModeDialogBinding((LinearLayout) viewModeView, grpViewtype, typeGrid, typeList);
                                viewModeDialog.setContentView(viewModeBinding.root);
                                viewModeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                viewModeDialog.show();
                                // The album layout is chosen by "album_column_count", falling back
                                // to GalleryConstants.albumColumnCount. A stored 1 checks List,
                                // and anything else checks Grid.
                                if (getSharedPreferences("gallery_pref", MODE_PRIVATE).getInt("album_column_count", GalleryConstants.albumColumnCount) == 1) {
                                    viewModeBinding.typeList.setChecked(true);
                                } else {
                                    viewModeBinding.typeGrid.setChecked(true);
                                }
                                // There is no OK button here. ViewModeChangeListener reacts as
                                // soon as the checked radio button changes.
                                viewModeBinding.grpViewtype.setOnCheckedChangeListener(new ViewModeChangeListener(Activity_Main.this, viewModeBinding, viewModeDialog));
                                break;
                            }

                            case 22:
                                AppActions.rateUs(Activity_Main.this);
                                break;

                            case 23:
                                AppActions.shareApp(Activity_Main.this);
                                break;

                            case 24:
                                AppActions.moreApps(Activity_Main.this);
                                break;
                        }

                        // Returns false after handling, so the click is not reported as consumed.
                        return false;
                    }
                });

                popupMenu.show();
            }
        });

        // The action menu for a selection. Image items use ids 0 to 5 and video items use ids 101
        // to 105, so one switch covers both pages without collisions. On the Albums tab no items
        // are added, and an empty menu is shown.
        binding.imgAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(Activity_Main.this, binding.imgAction);

                if(currentTab == 2) {
                    popupMenu.getMenu().add(0, 101, 0, "Select all");
                    popupMenu.getMenu().add(0, 102, 0, "Copy to");
                    popupMenu.getMenu().add(0, 103, 0, "Move to");
                    popupMenu.getMenu().add(0, 104, 0, "Share");
                    popupMenu.getMenu().add(0, 105, 0, "Delete");
                }else if(currentTab == 0){
                    popupMenu.getMenu().add(0, 0, 0, "Select all");
                    popupMenu.getMenu().add(0, 1, 0, "Copy to");
                    popupMenu.getMenu().add(0, 2, 0, "Move to");
                    popupMenu.getMenu().add(0, 3, 0, "Share");
                    popupMenu.getMenu().add(0, 4, 0, "Delete");
                    popupMenu.getMenu().add(0, 5, 0, "Set as");
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 0:
                                if(imageFragment != null){
                                    ((ImageFragment) imageFragment).mediaAdapter.changeSelection(1);
                                }
                                break;

                            case 1:
                                // The copy/move screen is told the operation by "action" (0 copy,
                                // 1 move) and the media kind by "type" (0 images, 2 videos). The
                                // type values are the same numbers as the pager positions and the
                                // showDeleteDialog argument.
                                startActivity(new Intent(Activity_Main.this, Activity_CopyMove_Data.class)
                                                .putExtra("action", 0)
                                                .putExtra("type", 0));
                                break;

                            case 2:
                                startActivity(new Intent(Activity_Main.this, Activity_CopyMove_Data.class)
                                        .putExtra("action", 1)
                                        .putExtra("type", 0));
                                break;

                            case 3:
                                if(imageFragment != null){
                                    MediaHelper.share(selectedImages, ((ImageFragment) imageFragment).getActivity());
                                }
                                break;

                            case 4:
                                showDeleteDialog(0);
                                break;

                            case 5:
                                if(imageFragment != null){
                                    MediaHelper.setAs(selectedImages, ((ImageFragment) imageFragment).getActivity());
                                }
                                break;



                            case 101:
                                if(videoFragment != null){
                                    ((VideoFragment) videoFragment).adapter.changeSelection(1);
                                }
                                break;

                            case 102:
                                startActivity(new Intent(Activity_Main.this, Activity_CopyMove_Data.class)
                                        .putExtra("action", 0)
                                        .putExtra("type", 2));
                                break;

                            case 103:
                                startActivity(new Intent(Activity_Main.this, Activity_CopyMove_Data.class)
                                        .putExtra("action", 1)
                                        .putExtra("type", 2));
                                break;

                            case 104:
                                if(videoFragment != null){
                                    MediaHelper.share(selectedVideos, ((VideoFragment) videoFragment).getActivity());
                                }
                                break;

                            case 105:
                                showDeleteDialog(2);
                                break;
                        }

                        return false;
                    }
                });

                popupMenu.show();
            }
        });


        // Built once per onCreate and reused by every back press. The native ad inside it is
        // filled only from what is already loaded when onCreate reaches this point.
        exitDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
        View exitView = getLayoutInflater().inflate(R.layout.layout_exit_dailog, null, false);
        TextView btnExitCancel = exitView.findViewById(R.id.btncancle);
        if (btnExitCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.btncancle)));
        }
        TextView btnExit = exitView.findViewById(R.id.btnexit);
        if (btnExit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.btnexit)));
        }
        if (exitView.findViewById(R.id.card_ads) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.card_ads)));
        }
        NativeAdLayout fbContainer = exitView.findViewById(R.id.fb_container);
        if (fbContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.fb_container)));
        }
        if (exitView.findViewById(R.id.mycontainer) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.mycontainer)));
        }
        LinearLayout nativeBannerAdContainer = exitView.findViewById(R.id.native_banner_ad_container);
        if (nativeBannerAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(exitView.getResources().getResourceName(R.id.native_banner_ad_container)));
        }
        exitDialog.setContentView((RelativeLayout) exitView);

        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCanceledOnTouchOutside(true);

        // The exit dialog's Cancel and Exit actions are handled by their listener classes, which
        // receive this activity.
        btnExitCancel.setOnClickListener(new ExitCancelListener(Activity_Main.this));

        btnExit.setOnClickListener(new ExitListener(Activity_Main.this));


        // Show native ads
        if(AdConfig.nativeAdType == 1 && admobNativeAd != null){
            // The AdMob ad is placed straight into native_banner_ad_container. Any exception while
            // populating hides the container instead of crashing onCreate.
            nativeBannerAdContainer.setVisibility(View.VISIBLE);
            try{
                populateAdmobNativeAd(nativeBannerAdContainer);
            }catch(Exception e){
                nativeBannerAdContainer.setVisibility(View.GONE);
            }
        } else if (AdConfig.nativeAdType == 2) {
            // For Facebook, the ad goes into fbContainer, while visibility is toggled on
            // native_banner_ad_container. The ad is used only if the instance exists and reports
            // it has finished loading.
            if(fbNativeAd != null && fbNativeAd.isAdLoaded()){
                try {
                    nativeBannerAdContainer.setVisibility(View.VISIBLE);
                    populateFbNativeAd(fbContainer);
                }catch(Exception e){
                    nativeBannerAdContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the update listener is unregistered if set and the Facebook
        // native ad is destroyed, so neither keeps a reference to this activity.
        super.onDestroy();
        if (installStateListener != null) {
            updateManager.unregisterListener(installStateListener);
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
    }


    /**
     * A fixed three-page adapter. Position 0 is the image page, 1 the AdFragment shown under the
     * "Albums" title, and any other position the video page. FragmentPagerAdapter asks getItem
     * only when no fragment exists yet for a position, so a new instance is not created on every
     * swipe.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new ImageFragment();
            } else if (position == 1) {
                return new AdFragment();
            }
            return new VideoFragment();
        }

        @Override
        public int getCount() {
            // Exactly three pages, which is why 3 works as previousTab's no-selection value.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String item;

            switch (position) {
                case 0:
                    item = "Images";
                    break;

                case 1:
                    item = "Albums";
                    break;

                case 2:
                    item = "Videos";
                    break;

                // Any position outside 0 to 2 falls back to the "Images" title.
                default:
                    item = "Images";
                    break;
            }

            return item;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1011, the storage request made in onCreate, is handled here. Any other
        // code is passed to the base class.
        if(requestCode == 1011) {
            int grantResultsLength = grantResults.length;
            int deniedCount = 0;
            for (int i = 0; i < grantResultsLength; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedCount++;
                }
            }

            // A single non-granted entry shows the permission dialog instead of the pager. For
            // example, results {GRANTED, DENIED} give deniedCount 1. An interrupted request gives
            // no results and grants nothing, so it shows the dialog too.
            if(deniedCount != 0 || grantResultsLength == 0){
                // A fresh permission dialog is built each time the storage grant fails. Its Allow
                // and Deny listeners receive this activity, and the pager stays unbuilt until a
                // later grant leads to setupViewPager.
                permissionDialog = new Dialog(Activity_Main.this, R.style.Theme_AppCompat_Dialog_Alert);
                View permissionView = getLayoutInflater().inflate(R.layout.layout_permission_dailog, null, false);
                TextView btnAllow = permissionView.findViewById(R.id.btnallow);
                if (btnAllow == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(permissionView.getResources().getResourceName(R.id.btnallow)));
                }
                TextView btnDeny = permissionView.findViewById(R.id.btndeny);
                if (btnDeny == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(permissionView.getResources().getResourceName(R.id.btndeny)));
                }
                permissionDialog.setContentView((RelativeLayout) permissionView);

                // requireNonNull makes a missing dialog window fail at once with
                // NullPointerException, rather than later.
                Objects.requireNonNull(permissionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                permissionDialog.setCancelable(true);

                btnAllow.setOnClickListener(new PermissionAllowListener(Activity_Main.this));
                btnDeny.setOnClickListener(new PermissionDenyListener(Activity_Main.this));
                permissionDialog.show();
            }else{
                setupViewPager();
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * Fetches remote config into the static AdConfig fields and then calls loadAdsWhenReady again,
     * whether or not the fetch succeeded. It uses the "firebase" namespace instance and a 10
     * second minimum fetch interval, and the fetch call itself also passes 10. adLoadAttempts
     * rises as soon as the listeners are attached, not when the fetch finishes.
     */
    public void fetchRemoteConfig(){
        // Init Remote Config
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.components.get(RemoteConfigComponent.class).get("firebase");

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(10L);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        // Applies the settings as a task on remote config's own executor.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsJob(remoteConfig, settings));

        // FetchContinuation runs after a successful fetch, and the listeners below attach to the
        // combined task.
        Task<Void> fetchTask = remoteConfig.fetchHandler.fetch(10L).onSuccessTask(FetchContinuation.INSTANCE);
        OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Values are copied only on success. A failed or canceled fetch leaves AdConfig
                // untouched but still reaches loadAdsWhenReady, which may schedule another
                // attempt.
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                    AdConfig.admobAppId = remoteConfig.e("AdMobAppID");
                    AdConfig.admobNativeId = remoteConfig.e("AdMobNative");
                    AdConfig.admobBannerId = remoteConfig.e("AdMobBanner");
                    AdConfig.admobInterstitialId = remoteConfig.e("AdMobInterstitial");
                    AdConfig.fbBannerId = remoteConfig.e("FBBanner");
                    AdConfig.fbNativeBannerId = remoteConfig.e("FBNativeBanner");
                    AdConfig.fbInterstitialId = remoteConfig.e("FBInterstitial");
                    remoteConfig.e("FBNative");
                    AdConfig.ironSourceId = remoteConfig.e("IronSourceID");

                    AdConfig.loadAdmobInterstitial = remoteConfig.c("Is_Load_Admob_Interstitial");
                    AdConfig.loadFbInterstitial = remoteConfig.c("Is_Load_FB_Interstitial");
                    AdConfig.loadIronSourceInterstitial = remoteConfig.c("Is_Load_IronSource_Interstitial");

                    AdConfig.firstAdsDuration = remoteConfig.d("firstads_duration");
                    AdConfig.adsIntervalType = remoteConfig.d("Ads_Interval_type");
                    remoteConfig.d("Ads_Show_type");

                    // The ads duration comes from "ads_duration" when the interval type is 1 and
                    // from "ads_duration_2" when it is 2. Any other type leaves adsDuration
                    // unchanged. parseInt throws NumberFormatException if the stored text is not a
                    // whole number.
                    if(AdConfig.adsIntervalType == 1){
                        AdConfig.adsDuration = Integer.parseInt(remoteConfig.e("ads_duration"));
                    }else if(AdConfig.adsIntervalType == 2){
                        AdConfig.adsDuration = Integer.parseInt(remoteConfig.e("ads_duration_2"));
                    }

                    AdConfig.admobPriority = remoteConfig.c("Admob_Priority");
                    // These type fields drive the branches of loadAds. For example, a
                    // "Banner_ad_act_home" value of 0 later hides the home banner container.
                    AdConfig.nativeAdType = remoteConfig.d("Native_ad_type");
                    AdConfig.homeBannerAdType = remoteConfig.d("Banner_ad_act_home");
                    AdConfig.albumBannerAdType = remoteConfig.d("Banner_ad_act_album");
                    AdConfig.previewBannerAdType = remoteConfig.d("Banner_ad_act_preview");
                }

                // Runs on both success and failure, which is what turns single fetches into the
                // retry chain.
                loadAdsWhenReady();
            }
        };
        // Passing this activity scopes the listeners to it. Task listeners added this way are
        // removed when the activity stops, so a fetch that completes after onStop does not call
        // back here.
        fetchTask.addOnCompleteListener(this, completeListener);
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        };
        fetchTask.addOnFailureListener(this, failureListener);
        OnCanceledListener cancelListener = new OnCanceledListener() {
            @Override
            public void onCanceled() {

            }
        };
        fetchTask.addOnCanceledListener(this, cancelListener);
        // Trace: the first call makes the counter 1, and each completion with the id still empty
        // schedules another fetch. That gives 2 and then 3, after which loadAdsWhenReady starts no
        // more fetches.
        adLoadAttempts = adLoadAttempts + 1;
    }

    /**
     * Ads wait for the remote config to supply an AdMob app id. While admobAppId is still empty,
     * at most three fetches are started. Attempt 0 runs at once, and attempts 1 and 2 run after a
     * 2000 ms delay unless the activity is destroyed by then. Each fetch's completion calls back
     * here, so the chain ends either in loadAds or, after the third attempt, with no ads loaded.
     */
    public void loadAdsWhenReady(){
        // A non-empty AdMob app id, whether present from the start or copied in by a successful
        // fetch, goes straight to loadAds.
        if(AdConfig.admobAppId.isEmpty()){
            if(adLoadAttempts < 3){
                if(adLoadAttempts == 0){
                    fetchRemoteConfig();
                }else{
                    // The no-argument Handler binds to the calling thread's looper. That is the
                    // main thread here, because the calls come from onCreate and from
                    // activity-scoped task listeners.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // No fetch for an activity destroyed while this waited.
                            if (!isDestroyed()) {
                                fetchRemoteConfig();
                            }
                        }
                    },2000);
                }
            }
        }else{
            loadAds();
        }
    }

}
