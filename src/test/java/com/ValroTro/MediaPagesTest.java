/*
 * Checks how the Images and Videos pages lay out files from a temporary media folder, under
 * Robolectric: headers by day, month, year or none, newest or oldest first, video duration labels
 * and saved column counts. Each test writes files through TestMedia, may store a preference, then
 * starts Activity_Main, which reads both when its pages load. shown flattens the laid-out grid
 * into strings, so one list comparison checks order and content together.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;

import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;
import app.util.MediaUtils;

@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File dir;

    @Before
    public void setUp() throws Exception {
        // useFolder must run before any activity starts, because the media provider lists whatever
        // folder is registered at that point.
        dir = TestMedia.useFolder(tmp.newFolder("media"));
    }

    /** Three photos on 10 and 12 March, a 65 s video on the 10th and a 5 s one on the 12th. */
    void fiveFiles() throws Exception {
        // Files one hour apart on the same day keep a strict order inside that day's group while
        // staying under one header.
        long hour = 3_600_000;
        TestMedia.photo(dir, "p1.jpg", at(2023, 3, 10));
        TestMedia.photo(dir, "p2.png", at(2023, 3, 10) + hour);
        TestMedia.video(dir, "v65.mp4", 65_000, at(2023, 3, 10) + 2 * hour);
        TestMedia.photo(dir, "p3.jpg", at(2023, 3, 12));
        TestMedia.video(dir, "v5.mp4", 5_000, at(2023, 3, 12) + hour);
    }

    /** What the grid shows, top to bottom: header titles, "photo" tiles and video durations. */
    static List<String> shown(RecyclerView grid) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so this covers the rows the layout has placed, not the
        // whole adapter; the small test sets fit on screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View v = grid.getChildAt(i);
            TextView duration = v.findViewById(R.id.videoduration);
            // Headers are bare TextViews, and a tile shows its duration view only for a video, so
            // a tile whose duration is hidden is reported as "photo".
            rows.add(v instanceof TextView ? ((TextView) v).getText().toString()
                    : duration.getVisibility() == View.VISIBLE ? duration.getText().toString() : "photo");
        }
        return rows;
    }

    static RecyclerView imageGrid(Activity_Main a) {
        // The cast is needed because Activity_Main holds its pages under a wider type; the
        // fragment must already exist, which startMain and showPage wait for.
        return ((ImageFragment) a.imageFragment).binding.recyclerView;
    }

    static RecyclerView videoGrid(Activity_Main a) {
        return ((VideoFragment) a.videoFragment).binding.recyclerView;
    }

    static void pref(String key, int value) {
        // Written to the application's preferences before startMain, so the next activity reads
        // the value when it loads.
        MediaUtils.putInt(RuntimeEnvironment.getApplication(), key, value);
    }

    @Test
    public void imagesPageShowsPhotosAndVideosByDayNewestFirst() throws Exception {
        fiveFiles();
        Activity_Main a = TestMedia.startMain();
        // Traced: the later day comes first, its 5 s video (an hour after its photo) above that
        // photo; on the earlier day the 65 s video is newest, so it leads the two photos, and 65
        // 000 ms shows as "01:05".
        assertEquals(Arrays.asList("12 March 2023", "00:05", "photo", "10 March 2023", "01:05", "photo", "photo"),
                shown(imageGrid(a)));
    }

    @Test
    public void videosPageShowsTheVideos() throws Exception {
        fiveFiles();
        Activity_Main a = TestMedia.startMain();
        TestMedia.showPage(a, 2);
        assertEquals(Arrays.asList("12 March 2023", "00:05", "10 March 2023", "01:05"), shown(videoGrid(a)));
    }

    @Test
    public void savedGroupTypeGroupsByMonthYearOrNone() throws Exception {
        TestMedia.photo(dir, "a.jpg", at(2022, 12, 30));
        TestMedia.photo(dir, "b.jpg", at(2023, 1, 2));
        TestMedia.photo(dir, "c.jpg", at(2023, 1, 20));
        // Each value is stored before a new start, so every assertion reads a freshly loaded page;
        // the photos straddle a year boundary so both month and year grouping must split them.
        pref("img_group_type", 1);
        assertEquals(Arrays.asList("January 2023", "photo", "photo", "December 2022", "photo"),
                shown(imageGrid(TestMedia.startMain())));
        pref("img_group_type", 2);
        assertEquals(Arrays.asList("2023", "photo", "photo", "2022", "photo"), shown(imageGrid(TestMedia.startMain())));
        pref("img_group_type", 3);
        assertEquals(Arrays.asList("photo", "photo", "photo"), shown(imageGrid(TestMedia.startMain())));
    }

    @Test
    public void savedOrderTypeZeroShowsOldestFirst() throws Exception {
        fiveFiles();
        // Oldest first applies across groups and within a day, so each video now follows the
        // photos taken before it.
        pref("img_order_type", 0);
        assertEquals(Arrays.asList("10 March 2023", "photo", "photo", "01:05", "12 March 2023", "photo", "00:05"),
                shown(imageGrid(TestMedia.startMain())));
    }

    @Test
    public void videoOfOverAnHourShowsHours() throws Exception {
        // 3 725 000 ms is 1 h 2 min 5 s, so the label gains an hours field with no leading zero.
        TestMedia.video(dir, "long.mp4", 3_725_000, at(2023, 3, 10));
        Activity_Main a = TestMedia.startMain();
        TestMedia.showPage(a, 2);
        assertEquals(Arrays.asList("10 March 2023", "1:02:05"), shown(videoGrid(a)));
    }

    @Test
    public void columnCountStaysWithinOneToSixAndIsKeptAfterRestart() throws Exception {
        fiveFiles();
        Activity_Main a = TestMedia.startMain();
        TestMedia.showPage(a, 2);
        // Four steps each way are meant to run past the limits; the spans expected after a restart
        // are six for images and one for videos.
        for (int i = 0; i < 4; i++) {
            ((ImageFragment) a.imageFragment).increaseColumns();
            ((VideoFragment) a.videoFragment).decreaseColumns();
        }
        // A second start builds a new activity, so the spans can only come from what the first one
        // stored.
        Activity_Main b = TestMedia.startMain();
        TestMedia.showPage(b, 2);
        assertEquals(6, ((GridLayoutManager) imageGrid(b).getLayoutManager()).getSpanCount());
        assertEquals(1, ((GridLayoutManager) videoGrid(b).getLayoutManager()).getSpanCount());
    }

    @Test
    public void pageReloadedAfterItsLastFileIsDeletedIsEmpty() throws Exception {
        File photo = TestMedia.photo(dir, "a.jpg", at(2023, 3, 10));
        Activity_Main a = TestMedia.startMain();
        photo.delete();
        ImageFragment images = (ImageFragment) a.imageFragment;
        // onResume is called by hand to start a reload; waiting on the new loadTask makes the grid
        // reflect the emptied folder.
        images.onResume();
        TestMedia.waitUntil(() -> TestMedia.finished(images.loadTask));
        assertEquals(Arrays.asList(), shown(imageGrid(a)));
    }

    @Test
    public void emptyFolderGivesEmptyPages() {
        Activity_Main a = TestMedia.startMain();
        TestMedia.showPage(a, 2);
        // A count of zero also shows that no header is emitted when there are no files.
        assertEquals(0, imageGrid(a).getAdapter().getItemCount());
        assertEquals(0, videoGrid(a).getAdapter().getItemCount());
    }
}
