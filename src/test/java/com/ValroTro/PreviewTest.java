/*
 * Checks the full-screen preview opened from the Images grid: it starts on the tapped file, a
 * swipe moves to the next file in grid order, and the play button on a video page starts the
 * player with that video. Setup writes three photos and a video on one day an hour apart, so the
 * Images list is a header followed by the files newest first. The shown page is the resumed
 * fragment that carries arguments, and its "path" names the file.
 */
package com.ValroTro;

import static com.ValroTro.TestMedia.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ValroTro.Activity.Activity_AllMedia_Preview;
import com.ValroTro.Activity.Activity_Main;
import com.ValroTro.Activity.Activity_Media_VPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.PreviewVideoFragment;
import app.model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File video, p2;

    /** Images page, newest first: header, p3, p2, video, p1. */
    @Before
    public void setUp() throws Exception {
        File dir = TestMedia.useFolder(tmp.newFolder("media"));
        long hour = 3_600_000;
        TestMedia.photo(dir, "p1.jpg", at(2023, 3, 10));
        video = TestMedia.video(dir, "v.mp4", 5_000, at(2023, 3, 10) + hour);
        p2 = TestMedia.photo(dir, "p2.jpg", at(2023, 3, 10) + 2 * hour);
        TestMedia.photo(dir, "p3.jpg", at(2023, 3, 10) + 3 * hour);
    }

    static Activity_AllMedia_Preview open(Intent intent) {
        // setup drives the activity to resumed; the wait covers the pager page, which appears only
        // after the main looper idles.
        Activity_AllMedia_Preview p = Robolectric.buildActivity(Activity_AllMedia_Preview.class, intent).setup().get();
        TestMedia.waitUntil(() -> currentPage(p) != null);
        return p;
    }

    /** The resumed page (Glide's fragment has no arguments). */
    static Fragment currentPage(Activity_AllMedia_Preview p) {
        return p.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getArguments() != null).findFirst().orElse(null);
    }

    static String currentPath(Activity_AllMedia_Preview p) {
        return currentPage(p).getArguments().getString("path");
    }

    /** Where a swipe to the left ends (the pager's own drag needs drawn frames to settle). */
    static void swipeLeft(Activity_AllMedia_Preview p) {
        // Without smooth scrolling the pager jumps at once, so idling until a page resumes is
        // enough.
        p.viewPager.setCurrentItem(p.viewPager.getCurrentItem() + 1, false);
        TestMedia.waitUntil(() -> currentPage(p) != null);
    }

    @Test
    public void tapOnSecondTileOpensPagerOnItAndSwipeShowsThird() {
        Activity_Main a = TestMedia.startMain();
        RecyclerView grid = ((ImageFragment) a.imageFragment).binding.recyclerView;
        // Child 0 is the header and child 1 is p3, so child 2 is p2's tile.
        grid.getChildAt(2).findViewById(R.id.thumbnail).performClick();

        Activity_AllMedia_Preview p = open(shadowOf(a).getNextStartedActivity());
        assertEquals(p2.getAbsolutePath(), currentPath(p));

        swipeLeft(p);
        // After p2 the grid holds the video, so this shows the pager follows the Images list
        // order.
        assertEquals(video.getAbsolutePath(), currentPath(p));
    }

    @Test
    public void playOnVideoPageStartsPlayerOnIt() {
        Activity_Main a = TestMedia.startMain();
        // Index 3 is the video; it is marked selected so the check after opening can see that the
        // preview clears the flag.
        MediaItem item = Activity_Main.imageItems.get(3);
        item.isSelected = true;

        Activity_AllMedia_Preview p = open(new Intent(a, Activity_AllMedia_Preview.class).putExtra("type", 1));
        assertFalse(item.isSelected);
        ((PreviewVideoFragment) currentPage(p)).binding.imgPlay.performClick();

        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(Activity_Media_VPlayer.class.getName(), i.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), i.getStringExtra("path"));
        // Passing 0 as the default makes a missing extra fail the check rather than match by
        // chance.
        assertEquals(1, i.getIntExtra("mediatype", 0));
    }
}
