/*
 * Robolectric tests for Activity_Main's shell: the three tabs, the storage-permission request with
 * code 1011 and its allow or deny dialog, the exit dialog on back, and how back or a page change
 * ends a long-press selection.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_Main;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestMedia.useFolder(tmp.getRoot());
        TestMedia.photo(tmp.getRoot(), "a.jpg", at(2026, 12, 1));
        TestMedia.video(tmp.getRoot(), "v.mp4", 5000, at(2026, 12, 2));
    }

    @Test
    public void opensOnItsThreeTabsWhenPermissionIsGranted() {
        Activity_Main main = TestMedia.startMain();
        TabLayout tabs = main.binding.tablayout;
        // The tab order is Images, Albums, Videos, which other tests rely on when they show pages
        // 1 and 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Albums", tabs.getTabAt(1).getText().toString());
        assertEquals("Videos", tabs.getTabAt(2).getText().toString());
        // The page is shown first so that its list is built before counting.
        TestMedia.showPage(main, 2);
        RecyclerView videos = ((VideoFragment) main.videoFragment).binding.recyclerView;
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    @Test
    public void deniedAnswerShowsThePermissionDialog() {
        // Built directly, so the activity makes its own permission request, which the explicit
        // answers below respond to.
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        assertEquals(1011, shadow.getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denying write while granting read still counts as denied: the dialog shows and no tabs
        // are made.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(1011, permissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, main.binding.tablayout.getTabCount());

        // The request is kept so that a new one can be told apart after Allow.
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        dialog.findViewById(R.id.btnallow).performClick();
        assertFalse(dialog.isShowing());
        // Allow must issue a fresh request with the same code instead of leaving the old one.
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertEquals(1011, shadow.getLastRequestedPermission().requestCode);

        main.onRequestPermissionsResult(1011, permissions, denied);
        // A second denial followed by Deny finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btndeny).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void grantedAnswerBuildsThePages() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        // Granting only write permission is enough for the pages to be built.
        main.onRequestPermissionsResult(1011, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The pages appear later, so the test waits for imageFragment before counting tabs.
        TestMedia.waitUntil(() -> main.imageFragment != null);
        assertEquals(3, main.binding.tablayout.getTabCount());
    }

    @Test
    public void backWithNothingSelectedAsksBeforeExiting() {
        Activity_Main main = TestMedia.startMain();
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        // Cancel closes the dialog and keeps the activity; a second back followed by Exit finishes
        // it.
        main.exitDialog.findViewById(R.id.btncancle).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btnexit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAndPageChangeEndTheSelection() {
        Activity_Main main = TestMedia.startMain();
        longPressSecondTile(main);
        assertEquals(View.VISIBLE, main.binding.lySelected.getVisibility());
        // With a selection active, back clears it instead of opening the exit dialog.
        main.onBackPressed();
        assertEquals(View.GONE, main.binding.lySelected.getVisibility());
        assertFalse(main.exitDialog.isShowing());
        assertTrue(Activity_Main.selectedImages.isEmpty());

        longPressSecondTile(main);
        assertEquals(1, Activity_Main.selectedImages.size());
        // Changing page also clears the selection and the tile's isSelected flag.
        TestMedia.showPage(main, 2);
        assertEquals(View.GONE, main.binding.lySelected.getVisibility());
        assertFalse(Activity_Main.imageItems.get(1).isSelected);
    }

    static void longPressSecondTile(Activity_Main main) {
        RecyclerView grid = ((ImageFragment) main.imageFragment).binding.recyclerView;
        // A short virtual wait lets the grid lay out its children before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performLongClick();
    }
}
