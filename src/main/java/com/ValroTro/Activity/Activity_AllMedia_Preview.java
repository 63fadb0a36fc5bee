/*
 * Builds a swipeable preview from one of three shared static lists, chosen by the "type" extra,
 * and drops header rows so that each page is a photo or a video. The opening index is counted
 * among the non-header items, so it matches the adapter's position rather than the position in the
 * source list.
 */
package com.ValroTro.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ValroTro.Custom_Views.Custom_ViewPager;
import com.ValroTro.R;

import app.adapter.MediaPagerAdapter;
import app.model.MediaItem;

import java.util.ArrayList;

/**
 * Swipes through the photos and videos of one list, one page each. Extra "type" names the list:
 * 1 the Images page's, 2 the Videos page's, 3 the album the Albums page put in albumMedia. The
 * pager opens at the item its caller flagged isSelected, and that flag is cleared.
 */
public class Activity_AllMedia_Preview extends AppCompatActivity {

    /**
     * The files of the album tapped on the Albums page, newest first.
     */
    public static ArrayList<MediaItem> albumMedia = new ArrayList<>();

    public Custom_ViewPager viewPager;
    public MediaPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_media_preview);
        viewPager = findViewById(R.id.preview_pager);

        // A missing extra means 1, and any value other than 1 or 2, such as 0 or 3, reads
        // albumMedia.
        int type = getIntent().getIntExtra("type", 1);
        ArrayList<MediaItem> mediaList;
        if (type == 1) {
            mediaList = Activity_Main.imageItems;
        } else if (type == 2) {
            mediaList = Activity_Main.mediaItems;
        } else {
            mediaList = albumMedia;
        }

        // Headers get no page; the first flagged item is the page to open.
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        int currentIndex = -1;
        for (MediaItem item : mediaList) {
            if (item.isHeader) {
                continue;
            }
            // Only the first flagged item picks the page and is cleared; later flagged items keep
            // their flag. Example: [header, a, header, b*] gives pages a and b and an opening
            // index of 1.
            if (item.isSelected && currentIndex < 0) {
                currentIndex = pagerAdapter.items.size();
                item.isSelected = false;
            }
            pagerAdapter.items.add(item);
        }
        viewPager.setAdapter(pagerAdapter);
        // With nothing flagged, currentIndex stays -1 and the pager opens at page 0; false skips
        // the scroll animation.
        viewPager.setCurrentItem(Math.max(currentIndex, 0), false);
    }
}
