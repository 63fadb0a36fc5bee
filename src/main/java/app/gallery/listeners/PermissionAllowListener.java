/*
 * Handles the permission dialog's allow button by dismissing the dialog and starting the system
 * request for both storage permissions.
 */
package app.gallery.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ValroTro.Activity.Activity_Main;

/**
 * Allow on the permission dialog: closes it and asks for the storage permissions again.
 */
public class PermissionAllowListener implements View.OnClickListener {

    public final Activity_Main activity;

    public PermissionAllowListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 1011, which tells it apart from other requests.
        ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 1011);
    }
}
