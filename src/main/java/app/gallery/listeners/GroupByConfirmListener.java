/*
 * Turns the group-by dialog's radio choice into a number and stores it in preferences under the
 * key for the current pager tab. It then sets that number on the matching fragment and calls
 * onResume on it to reload. Tab 0 maps to the image fragment, and every other tab value, not just
 * 1, goes to the video fragment.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;

import app.gallery.databinding.GroupByDialogBinding;
import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;
import app.util.MediaUtils;

/**
 * OK on the group-by dialog: saves the checked group type (0 day, 1 month, 2 year, 3 none) for the
 * current page, has that page load again with it, and closes the dialog. Images keeps it under
 * "img_group_type"; any other page, as in Activity_Main.getGroupType, under "vid_group_type".
 */
public class GroupByConfirmListener implements View.OnClickListener {

    public final Activity_Main activity;
    public final GroupByDialogBinding binding;
    public final Dialog dialog;

    public GroupByConfirmListener(Activity_Main activity, GroupByDialogBinding binding, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int groupType;
        // The options are tested in order and the first checked one wins. When none of the first
        // three is checked, including when nothing is checked at all, the result falls through to
        // 3.
        if (binding.firstOption.isChecked()) {
            groupType = 0;
        } else if (binding.secondOption.isChecked()) {
            groupType = 1;
        } else if (binding.thirdOption.isChecked()) {
            groupType = 2;
        } else {
            groupType = 3;
        }

        if (activity.currentTab == 0) {
            MediaUtils.putInt(activity, "img_group_type", groupType);
            // The preference is written first, whether or not the fragment exists, so the choice
            // is stored even with no image fragment. A live fragment has its field set before
            // onResume is called directly, so the reload sees the new value.
            if (activity.imageFragment != null) {
                ImageFragment fragment = (ImageFragment) activity.imageFragment;
                fragment.groupType = groupType;
                fragment.onResume();
            }
        } else {
            MediaUtils.putInt(activity, "vid_group_type", groupType);
            // Same order for videos: the preference is saved even when the fragment is null, and
            // the field is set before the direct onResume call.
            if (activity.videoFragment != null) {
                VideoFragment fragment = (VideoFragment) activity.videoFragment;
                fragment.groupType = groupType;
                fragment.onResume();
            }
        }
        dialog.dismiss();
    }
}
