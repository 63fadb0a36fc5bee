/*
 * Handles the result of the Play Core app update check. A failed check is ignored. An update that
 * is already downloaded goes straight to the activity's restart dialog. An available update that
 * allows the flexible type gets an install-state listener registered on the activity's
 * updateManager, and then the flexible flow is started.
 */
package app.gallery.listeners;

import com.ValroTro.Activity.Activity_Main;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Answers the update check made in Activity_Main.onCreate. An update already downloaded asks for
 * the restart at once. An available update that allows a flexible flow starts that flow with
 * pendingRequestCode, and installStateListener (kept in the activity, which unregisters it in
 * onDestroy) asks for the restart once the download is done.
 */
public class AppUpdateCompleteListener implements OnCompleteListener<AppUpdateInfo> {

    private final Activity_Main activity;

    public AppUpdateCompleteListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // A failed task has no result, and getResult would throw on it, so the check simply ends
        // here.
        if (!task.isSuccessful()) {
            return;
        }
        AppUpdateInfo updateInfo = task.getResult();
        // A download finished in an earlier session is caught here, so the user is asked to
        // restart without a new flow being started.
        if (updateInfo.installStatus() == InstallState.DOWNLOADED) {
            activity.showRestartDialog();
        } else if (updateInfo.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateInfo.FLEXIBLE)) {
            activity.installStateListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallState.DOWNLOADED) {
                        activity.showRestartDialog();
                    }
                }
            };
            // The listener is registered before the flow starts, so no DOWNLOADED state from that
            // flow is missed.
            activity.updateManager.registerListener(activity.installStateListener);
            // pendingRequestCode is the code the flow's result comes back with in the activity.
            activity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateInfo.FLEXIBLE, activity, activity.pendingRequestCode);
        }
    }
}
