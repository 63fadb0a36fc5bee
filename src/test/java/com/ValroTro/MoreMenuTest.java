/*
 * Drives the main screen's More menu under Robolectric: the grouping and ordering dialogs, the
 * dark-mode toggle and the store rating and sharing intents. Setup writes two photos in different
 * months and a short video on the later photo's day. more opens the popup, fires the chosen item
 * and, for dialog items, taps an option and OK, then waits for the Images page to reload; results
 * are read from the static lists on Activity_Main, which startMain clears on each start.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.PopupMenu;

import com.ValroTro.Activity.Activity_Main;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.gallery.fragments.ImageFragment;
import app.gallery.utils.AppActions;
import app.model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Kept so orderByOldestFirst can compare the first file's path with the earliest photo.
     */
    File oldest;

    @Before public void media() throws Exception {
        File dir = TestMedia.useFolder(tmp.getRoot());
        oldest = TestMedia.photo(dir, "nov.jpg", at(2026, 11, 20));
        TestMedia.photo(dir, "dec.jpg", at(2026, 12, 5));
        TestMedia.video(dir, "clip.mp4", 3000, at(2026, 12, 5));
    }

    /** Picks a More-menu item, then (for a dialog) an option and OK; waits for the page to reload. */
    static void more(Activity_Main activity, int item, int option) {
        // The popup is found through Robolectric's record of the latest one shown, so the click on
        // imgMore must come first.
        activity.binding.imgMore.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item listener is invoked directly rather than by tapping a menu view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        // Option 0 marks an item that opens no dialog, so there is no option to tap and no reload
        // to wait for.
        if (option != 0) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(option).performClick();
            dialog.findViewById(R.id.btn_ok).performClick();
            // OK must close the dialog; the wait after it then covers the reload the choice
            // started.
            assertFalse(dialog.isShowing());
            TestMedia.waitUntil(() -> TestMedia.finished(((ImageFragment) activity.imageFragment).loadTask));
        }
    }

    static List<String> headers(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items) if (item.isHeader) titles.add(item.title);
        return titles;
    }

    @Test public void groupByMonthStaysAndNoneDropsHeaders() {
        Activity_Main activity = TestMedia.startMain();
        more(activity, 10, R.id.second_option);
        // Images regroup by month while the Videos page keeps its day header, so the choice
        // applies to images only.
        assertEquals(Arrays.asList("December 2026", "November 2026"), headers(Activity_Main.imageItems));
        TestMedia.showPage(activity, 2);
        assertEquals(Arrays.asList("05 December 2026"), headers(Activity_Main.mediaItems));

        // The restart shows the month grouping was stored; the option picked next then leaves
        // three plain items, the two photos and the video.
        activity = TestMedia.startMain();
        assertEquals(Arrays.asList("December 2026", "November 2026"), headers(Activity_Main.imageItems));
        more(activity, 10, R.id.fourth_option);
        assertEquals(Arrays.asList(), headers(Activity_Main.imageItems));
        assertEquals(3, Activity_Main.imageItems.size());
    }

    @Test public void orderByOldestFirst() {
        Activity_Main activity = TestMedia.startMain();
        more(activity, 11, R.id.first_option);
        // Index 0 is still the group header, so the first file sits at 1; oldest first makes it
        // the earlier photo.
        MediaItem first = Activity_Main.imageItems.get(1);
        assertFalse(first.isHeader);
        assertEquals(oldest.getAbsolutePath(), first.path);
    }

    /** The colour the Images page draws behind its list: the window's background. */
    static int pageBackground() {
        Activity_Main activity = TestMedia.startMain();
        // The cast assumes the theme sets a plain colour as the window background.
        return ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
    }

    @Test public void darkModeTogglesThePageBackground() {
        int day = pageBackground();
        // A fresh start follows each toggle because the new theme shows only in a newly created
        // activity; two toggles must bring back the first colour.
        AppActions.toggleDarkMode(TestMedia.startMain()); // the dark-mode item's case (menu below API 29)
        int night = pageBackground();
        assertTrue(Color.luminance(night) < Color.luminance(day));
        AppActions.toggleDarkMode(TestMedia.startMain());
        assertEquals(day, pageBackground());
    }

    @Test public void storeIntents() {
        Activity_Main activity = TestMedia.startMain();
        TestMedia.showPage(activity, 1);
        String web = "https://play.google.com/store/apps/details?id=com.ValroTro";

        more(activity, 22, 0);
        // Item 22 opens a market URI while a store app is taken to be present; item 23's send
        // intent arrives wrapped, so it is read from EXTRA_INTENT.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.ValroTro"), rate.getData());

        more(activity, 23, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(web));

        // No store app: the web page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        more(activity, 22, 0);
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
    }
}
