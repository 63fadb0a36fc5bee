package app.gallery.listeners;

import com.ValroTro.Activity.Activity_Main;

import d.e.b.f.a.a.a_2;
import d.e.b.f.a.d.InstallState;
import d.e.b.f.a.d.c_2;
import d.e.b.f.a.h.OnCompleteListener;
import d.e.b.f.a.h.o;

/**
 * Answers the update check made in Activity_Main.onCreate. An update already downloaded asks for
 * the restart at once. An available update that allows a flexible flow starts that flow with
 * pendingRequestCode, and installStateListener (kept in the activity, which unregisters it in
 * onDestroy) asks for the restart once the download is done.
 */
public class AppUpdateCompleteListener implements OnCompleteListener<a_2> {

    private final Activity_Main activity;

    public AppUpdateCompleteListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(o<a_2> task) {
        if (!task.isSuccessful()) {
            return;
        }
        a_2 updateInfo = task.getResult();
        if (updateInfo.installStatus() == InstallState.DOWNLOADED) {
            activity.showRestartDialog();
        } else if (updateInfo.updateAvailability() == a_2.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(a_2.FLEXIBLE)) {
            activity.installStateListener = new c_2() {
                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallState.DOWNLOADED) {
                        activity.showRestartDialog();
                    }
                }
            };
            activity.updateManager.registerListener(activity.installStateListener);
            activity.updateManager.startUpdateFlowForResult(updateInfo, a_2.FLEXIBLE, activity, activity.pendingRequestCode);
        }
    }
}
