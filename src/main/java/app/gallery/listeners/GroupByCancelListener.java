/*
 * Dismisses the group-by dialog on cancel; it writes no preference and reloads no page, so the
 * earlier grouping stays in effect.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.view.View;

import com.ValroTro.Activity.Activity_Main;

/**
 * Cancel on the group-by dialog: closes it and the saved group type stays.
 */
public class GroupByCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public GroupByCancelListener(Activity_Main activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
