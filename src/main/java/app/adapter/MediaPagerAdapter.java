package app.adapter;

import c.m.d.r;
import c.m.d.z;

import app.model.MediaItem;

import java.util.ArrayList;

/**
 * Page count equals items.size(). items starts empty, so there are no pages until it is filled.
 */
public class MediaPagerAdapter extends z {

    public ArrayList<MediaItem> items = new ArrayList<>();

    public MediaPagerAdapter(r fragmentManager) {
        // 1: BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        super(fragmentManager,1);
    }

    @Override
    public int c() {
        return items.size();
    }

}
