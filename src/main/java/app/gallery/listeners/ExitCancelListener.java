/*
 * Closes the activity's exit dialog when its cancel button is clicked and leaves the activity
 * running; exitDialog must already be built when this fires.
 */
package app.gallery.listeners;

import android.view.View;

import com.ValroTro.Activity.Activity_Main;

/**
 * Cancel on the exit dialog: closes it and the app stays.
 */
public class ExitCancelListener implements View.OnClickListener {

    public final Activity_Main activity;

    public ExitCancelListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
