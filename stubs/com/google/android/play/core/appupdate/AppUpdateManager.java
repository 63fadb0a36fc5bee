// Stand-in for Play Core 1.x's AppUpdateManager (not served). Its app store answers "no update
// available"; only a test's own call to setStoreState makes an update available or downloaded.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {

    // The store's state is the process's, like the real store's answer for the installed app.
    private static int updateAvailability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
    private static int installStatus = InstallState.UNKNOWN;
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /**
     * Sets what the store answers, e.g. (UPDATE_AVAILABLE, DOWNLOADED) for an update downloaded in
     * the background; registered listeners hear the new install state on the main thread.
     */
    public static void setStoreState(int availability, int status) {
        synchronized (listeners) {
            updateAvailability = availability;
        }
        setInstallStatus(status);
    }

    private static void setInstallStatus(int status) {
        final List<InstallStateUpdatedListener> toTell;
        synchronized (listeners) {
            installStatus = status;
            toTell = new ArrayList<>(listeners);
        }
        final InstallState state = new InstallState(status);
        for (final InstallStateUpdatedListener listener : toTell) {
            TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStateUpdate(state);
                }
            });
        }
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        synchronized (listeners) {
            return Task.forResult(new AppUpdateInfo(updateAvailability, installStatus));
        }
    }

    /** Installs a downloaded update; fails when there is none. */
    public Task<Void> completeUpdate() {
        synchronized (listeners) {
            if (installStatus != InstallState.DOWNLOADED) {
                return Task.forException(new IllegalStateException("no downloaded update to install"));
            }
            updateAvailability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
        }
        // Nothing restarts here, whereas Play Core's completeUpdate installs the update and
        // restarts the app.
        setInstallStatus(InstallState.INSTALLED);
        return Task.forResult(null);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts the store's update flow; the user accepts at once, so the download is pending until a
     * test reports it downloaded. False when the update is not available for that type.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity,
            int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        // The activity and request code are ignored, so no onActivityResult follows. Play Core
        // instead launches the store's update screen for that result.
        setInstallStatus(InstallState.PENDING);
        return true;
    }
}
