/*
 * Applies a view-mode change as soon as a radio button in the dialog is checked. It picks a column
 * count and the static MediaUtils.viewType, saves the count under "album_column_count", tells the
 * pager's AdFragment to redraw with that count, and closes the dialog.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.ValroTro.Activity.Activity_Main;

import app.gallery.databinding.ViewModeDialogBinding;
import app.gallery.fragments.AdFragment;
import app.gallery.utils.GalleryConstants;
import app.util.MediaUtils;

/**
 * A choice on the view-mode dialog: List saves album_column_count 1 and row layout 1, Grid the
 * default column count and card layout 2; the Albums page is drawn again that way and the dialog
 * closes.
 */
public class ViewModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final Activity_Main activity;
    public final ViewModeDialogBinding binding;
    public final Dialog dialog;

    public ViewModeChangeListener(Activity_Main activity, ViewModeDialogBinding binding, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int columnCount;
        // The choice is read from the binding, not from checkedId, so any checked button other
        // than typeList counts as grid.
        if (binding.typeList.isChecked()) {
            columnCount = 1;
            // viewType is static, so the new layout value is seen by every reader of MediaUtils in
            // the process, not only by this activity.
            MediaUtils.viewType = 1;
        } else {
            columnCount = GalleryConstants.albumColumnCount;
            MediaUtils.viewType = 2;
        }
        MediaUtils.putInt(activity, "album_column_count", columnCount);
        // When adController is not created yet, only the saved preference and viewType change. The
        // cast requires the controller to be an AdFragment.
        if (activity.adController != null) {
            ((AdFragment) activity.adController).showViewMode(columnCount);
        }
        dialog.dismiss();
    }
}
