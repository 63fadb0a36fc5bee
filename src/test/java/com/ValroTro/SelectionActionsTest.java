/*
 * Exercises multi-select on the Images page under Robolectric: counting, cancel, share, set-as,
 * delete, and copy or move into album folders. Setup makes folders A and B under the media root,
 * writes three photos an hour apart and starts Activity_Main; tile maps a file to its grid row
 * through the shared imageItems list, select long-presses then taps, and action fires an item of
 * the imgAction popup. Copy and move need the Albums page loaded first, so copyMove calls
 * loadAlbums before selecting and then drives Activity_CopyMove_Data from the intent main started.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_CopyMove_Data;
import com.ValroTro.Activity.Activity_Main;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import app.gallery.fragments.AdFragment;
import app.gallery.fragments.ImageFragment;
import app.model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class SelectionActionsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File a1, a2, b1, dirA, dirB;
    /**
     * Replaced when a test adds a file and restarts, so tile always reads the current activity's
     * grid.
     */
    Activity_Main main;

    /** Folder A: a1 and a2 (newest); folder B: b1. Images page: header, a2, a1, b1. */
    @Before
    public void setUp() throws Exception {
        TestMedia.useFolder(tmp.getRoot());
        dirA = tmp.newFolder("A");
        dirB = tmp.newFolder("B");
        b1 = TestMedia.photo(dirB, "b1.jpg", at(2023, 3, 10));
        a1 = TestMedia.photo(dirA, "a1.jpg", at(2023, 3, 10) + 3_600_000);
        a2 = TestMedia.photo(dirA, "a2.jpg", at(2023, 3, 10) + 7_200_000);
        main = TestMedia.startMain();
    }

    View tile(File file) {
        int pos = 0;
        while (!file.getPath().equals(Activity_Main.imageItems.get(pos).path)) pos++;
        RecyclerView grid = ((ImageFragment) main.imageFragment).binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for a row not laid out, so this relies on
        // the small grid fitting on screen.
        return grid.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Long press on the first, taps on the others. */
    void select(File first, File... taps) {
        // The long press enters selection mode; after it, plain taps toggle tiles instead of
        // opening them.
        tile(first).findViewById(R.id.thumbnail).performLongClick();
        for (File f : taps) tile(f).findViewById(R.id.thumbnail).performClick();
        // An always-true condition just idles the main looper once, so posted UI updates land
        // before the checks.
        TestMedia.waitUntil(() -> true);
    }

    void action(int id) {
        main.binding.imgAction.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    int checkMarks() {
        int n = 0;
        // Only the three known photos are checked, so headers and added videos never count.
        for (File f : new File[]{a1, a2, b1}) if (tile(f).findViewById(R.id.select).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void tapsCountTheSelectionAndCancelEndsIt() {
        select(a2, a1);
        assertEquals("2 selected", main.binding.txtSelected.getText().toString());
        assertEquals(2, checkMarks());
        // A second tap on a selected tile removes it from the selection.
        tile(a1).findViewById(R.id.thumbnail).performClick();
        assertEquals("1 selected", main.binding.txtSelected.getText().toString());
        main.binding.btnCancel.performClick();
        TestMedia.waitUntil(() -> true);
        assertEquals(View.GONE, main.binding.lySelected.getVisibility());
        assertEquals(0, checkMarks());
    }

    @Test
    public void shareSendsBothFilesInAChooser() {
        select(a2, a1);
        action(3);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void setAsAttachesTheFirstSelectedPhoto() throws Exception {
        // The video is the newest file, so it leads the list; a new start is needed for the page
        // to show it.
        File video = TestMedia.video(dirA, "v.mp4", 5000, at(2023, 3, 11));
        main = TestMedia.startMain();
        select(video, a1);
        // With the video and a1 selected, the attached URI points at a1 through the app's provider
        // authority, so the video is passed over.
        action(5);
        Intent attach = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        Uri uri = attach.getData();
        assertEquals("com.ValroTro.provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/A/a1.jpg"));

        tile(a1).findViewById(R.id.thumbnail).performClick(); // only the video stays selected
        action(5);
        // With only the video selected, nothing is started and the queue is empty.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void openingAVideoLeavesItOutOfALaterSelection() throws Exception {
        File video = TestMedia.video(dirA, "v.mp4", 5000, at(2023, 3, 11));
        main = TestMedia.startMain();
        // With no selection a tap opens the player; the checks below show this does not leave the
        // video in selectedImages, so the later long press counts only a1.
        tile(video).findViewById(R.id.thumbnail).performClick(); // opens the player
        select(a1);
        assertEquals("1 selected", main.binding.txtSelected.getText().toString());
        assertEquals(1, Activity_Main.selectedImages.size());
    }

    void deleteDialog(int button) {
        select(a2, a1);
        action(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button passed in decides between delete and cancel.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        // After a cancel the earlier, finished load task passes this wait at once; after a delete
        // it covers the reload.
        TestMedia.waitUntil(() -> TestMedia.finished(((ImageFragment) main.imageFragment).loadTask));
    }

    int photosShown() {
        int n = 0;
        for (MediaItem item : Activity_Main.imageItems) if (!item.isHeader) n++;
        return n;
    }

    @Test
    public void deleteRemovesFilesFromFolderAndPage() {
        deleteDialog(R.id.btn_delete);
        assertFalse(a1.exists() || a2.exists());
        // b1 in folder B is the only photo left.
        assertEquals(1, photosShown());
    }

    @Test
    public void deleteDropsTheFilesFromTheAlbums() {
        loadAlbums();
        // The albums' query runs at once, before the files go, as a background load may.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        deleteDialog(R.id.btn_delete);
        TestMedia.waitUntil(() -> TestMedia.finished(((AdFragment) main.adController).loadTask));
        assertEquals(1, Activity_Main.albumItems.size());
        assertEquals("B", Activity_Main.albumItems.get(0).name);
    }

    @Test
    public void deleteCancelChangesNothing() {
        deleteDialog(R.id.btn_cancel);
        assertTrue(a1.exists() && a2.exists());
        assertEquals(3, photosShown());
    }

    /** Loads the Albums page, then shows Images again. */
    void loadAlbums() {
        // Page 1 is Albums; its load fills albumItems, which the copy and move picker lists as
        // targets.
        TestMedia.showPage(main, 1);
        TestMedia.waitUntil(() -> TestMedia.finished(((AdFragment) main.adController).loadTask));
        TestMedia.showPage(main, 0);
    }

    /** Loads the Albums page, selects a1 on Images, picks the action and taps album folder. */
    Activity_CopyMove_Data copyMove(int action, String folder) {
        loadAlbums();
        select(a1);
        action(action);
        // The picker is built from the intent the action started, so it receives exactly the
        // extras main put there.
        Activity_CopyMove_Data c = Robolectric.buildActivity(Activity_CopyMove_Data.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = c.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only laid-out rows are visited, and every row whose name matches is clicked.
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(folder)) row.performClick();
        }
        // Picking a folder must end the picker straight away.
        assertTrue(c.isFinishing());
        return c;
    }

    @Test
    public void moveToPutsTheFileInBOnly() {
        copyMove(2, "B");
        assertTrue(new File(dirB, "a1.jpg").exists());
        assertFalse(a1.exists());
        main = TestMedia.startMain();
        TestMedia.showPage(main, 1);
        TestMedia.waitUntil(() -> TestMedia.finished(((AdFragment) main.adController).loadTask));
        // A fresh start reloads the albums, so B's count of two comes from disk, b1 plus the moved
        // a1.
        assertEquals(2, Activity_Main.albumItems.stream().filter(x -> x.name.equals("B")).findFirst().get().count);
    }

    @Test
    public void copyToLeavesTheFileInBoth() {
        copyMove(1, "B");
        assertTrue(a1.exists());
        // Equal lengths show the copy holds the whole file while the original stays.
        assertEquals(a1.length(), new File(dirB, "a1.jpg").length());
    }

    @Test
    public void moveIntoItsOwnFolderKeepsTheFile() {
        long size = a1.length();
        // Moving a file onto its own folder must leave it whole rather than truncated or removed.
        copyMove(2, "A");
        assertEquals(size, a1.length());
    }
}
