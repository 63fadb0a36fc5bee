/*
 * Robolectric tests for the Albums page. Two dated folders become two albums ordered by their
 * newest file, and a tap opens the preview on that album's files. The list or grid view mode is
 * switched through the overflow menu and kept across activity starts.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_AllMedia_Preview;
import com.ValroTro.Activity.Activity_Main;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.adapter.AlbumAdapter;
import app.gallery.fragments.AdFragment;
import app.util.MediaUtils;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File v1, v2;

    /** Camera: 3 photos, c3 newest; Clips: 2 newer videos, v2 newest. */
    @Before
    public void setUp() throws Exception {
        // The temp root is the scanned folder, so its two subfolders become the albums.
        TestMedia.useFolder(tmp.getRoot());
        File camera = tmp.newFolder("Camera"), clips = tmp.newFolder("Clips");
        TestMedia.photo(camera, "c1.jpg", at(2023, 3, 1));
        TestMedia.photo(camera, "c3.jpg", at(2023, 3, 3));
        TestMedia.photo(camera, "c2.jpg", at(2023, 3, 2));
        v1 = TestMedia.video(clips, "v1.mp4", 5_000, at(2023, 3, 4));
        v2 = TestMedia.video(clips, "v2.mp4", 5_000, at(2023, 3, 5));
    }

    static AdFragment albumsPage(Activity_Main a) {
        // Page 1 is the Albums tab.
        TestMedia.showPage(a, 1);
        // Waits until the page's load task has finished, so rows exist before they are read.
        TestMedia.waitUntil(() -> TestMedia.finished(((AdFragment) a.adController).loadTask));
        return (AdFragment) a.adController;
    }

    /** Row i's name, count and cover file. */
    static String row(RecyclerView list, int i) {
        View v = list.getChildAt(i);
        return ((TextView) v.findViewById(R.id.name)).getText() + " " + ((TextView) v.findViewById(R.id.size)).getText()
                + " " + new File(Activity_Main.albumItems.get(i).path).getName();
    }

    @Test
    public void foldersBecomeAlbumsAndTapOpensPreview() {
        AdFragment page = albumsPage(TestMedia.startMain());
        assertEquals(2, page.recyclerView.getChildCount());
        // Clips comes first because its newest file, v2, is newer than Camera's c3; the counts are
        // 2 and 3.
        assertEquals("Clips 2 v2.mp4", row(page.recyclerView, 0));
        assertEquals("Camera 3 c3.jpg", row(page.recyclerView, 1));

        page.recyclerView.getChildAt(0).performClick();
        Activity_AllMedia_Preview p = PreviewTest.open(shadowOf(page.getActivity()).getNextStartedActivity());
        assertEquals(v2.getAbsolutePath(), PreviewTest.currentPath(p));
        PreviewTest.swipeLeft(p);
        // Album media are newest first, so swiping left from v2 reaches v1.
        assertEquals(v1.getAbsolutePath(), PreviewTest.currentPath(p));
    }

    static void chooseViewMode(Activity_Main a, int id) {
        a.binding.imgMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(21));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Picking a mode must close the dialog on its own.
        assertFalse(dialog.isShowing());
    }

    static void assertMode(Activity_Main a, int span, Class<?> holder) {
        AdFragment page = albumsPage(a);
        assertEquals(span, ((GridLayoutManager) page.recyclerView.getLayoutManager()).getSpanCount());
        // The first row's holder class shows which row layout the adapter chose.
        assertEquals(holder, page.recyclerView.findViewHolderForAdapterPosition(0).getClass());
    }

    @Test
    public void viewModeSwitchesRowsAndCardsAndIsKept() {
        Activity_Main a = TestMedia.startMain();
        albumsPage(a);
        chooseViewMode(a, R.id.type_list);
        assertMode(a, 1, AlbumAdapter.AlbumViewHolder.class);

        // Resetting the static to its default mimics a fresh process, so the second activity must
        // read the saved choice back to show one column.
        MediaUtils.viewType = 2; // as in a new process
        Activity_Main b = TestMedia.startMain();
        assertMode(b, 1, AlbumAdapter.AlbumViewHolder.class);
        chooseViewMode(b, R.id.type_grid);
        // Switching back to grid restores span 2 and the card holder.
        assertMode(b, 2, AlbumAdapter.AlbumSecondViewHolder.class);
    }
}
