/*
 * Stores the order-by dialog's choice for the current pager tab and hands it to that tab's
 * fragment. It then reloads the fragment by calling onResume and closes the dialog. Tab 0 means
 * images, and any other tab is treated as videos.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;

import app.gallery.databinding.OrderByDialogBinding;
import app.gallery.fragments.ImageFragment;
import app.gallery.fragments.VideoFragment;
import app.util.MediaUtils;

/**
 * OK on the order-by dialog: saves the checked order type (0 oldest first, 1 newest first) for the
 * current page under "img_order_type" or "vid_order_type", has that page load again with it, and
 * closes the dialog.
 */
public class OrderByConfirmListener implements View.OnClickListener {

    public final Activity_Main activity;
    public final OrderByDialogBinding binding;
    public final Dialog dialog;

    public OrderByConfirmListener(Activity_Main activity, OrderByDialogBinding binding, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the first option is tested: checked gives 0, and anything else, including no
        // selection, gives 1.
        int orderType = binding.firstOption.isChecked() ? 0 : 1;

        if (activity.currentTab == 0) {
            MediaUtils.putInt(activity, "img_order_type", orderType);
            // The preference is saved even when the fragment is null, so the choice is kept; a
            // live fragment gets the field set before onResume, so the reload uses the new order.
            if (activity.imageFragment != null) {
                ImageFragment fragment = (ImageFragment) activity.imageFragment;
                fragment.orderType = orderType;
                fragment.onResume();
            }
        } else {
            MediaUtils.putInt(activity, "vid_order_type", orderType);
            if (activity.videoFragment != null) {
                VideoFragment fragment = (VideoFragment) activity.videoFragment;
                fragment.orderType = orderType;
                fragment.onResume();
            }
        }
        dialog.dismiss();
    }
}
