package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.gallery.fragments.PreviewImageFragment;
import app.gallery.fragments.PreviewVideoFragment;
import app.model.MediaItem;

import java.util.ArrayList;

/**
 * Page count equals items.size(). items starts empty, so there are no pages until it is filled.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<MediaItem> items = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fragmentManager) {
        // 1: BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        super(fragmentManager,1);
    }

    /**
     * A video's page is its thumbnail with a play button, a photo's page the photo; both read the
     * file from the "path" argument.
     */
    @Override
    public Fragment getItem(int position) {
        MediaItem item = items.get(position);
        Fragment fragment = item.isVideo ? new PreviewVideoFragment() : new PreviewImageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", item.path);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
