/*
 * Handles the exit dialog's confirm button by dismissing the dialog and then finishing the
 * activity.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;

/**
 * Exit on the exit dialog: closes it and the app.
 */
public class ExitListener implements View.OnClickListener {

    public final Activity_Main activity;

    public ExitListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finish() so that the dialog's window is not still attached when the
        // activity is destroyed.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
