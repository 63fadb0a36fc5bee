/*
 * Dismisses the permission dialog and finishes the activity when the user denies, so the activity
 * ends instead of going on without storage access.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;

/**
 * Deny on the permission dialog: closes it and the app.
 */
public class PermissionDenyListener implements View.OnClickListener {

    public final Activity_Main activity;

    public PermissionDenyListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        activity.finish();
    }
}
