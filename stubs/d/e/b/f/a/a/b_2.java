// Stand-in for Play Core 1.x's AppUpdateManager (not served). Its app store answers "no update
// available"; only a test's own call to setStoreState makes an update available or downloaded.
// Members the app calls under short names keep them (b, a, e); the others carry the library's names.
package d.e.b.f.a.a;

import android.app.Activity;

import d.e.b.f.a.d.InstallState;
import d.e.b.f.a.d.c_2;
import d.e.b.f.a.h.d_2;
import d.e.b.f.a.h.o;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    // The store's state is the process's, like the real store's answer for the installed app.
    private static int updateAvailability = a_2.UPDATE_NOT_AVAILABLE;
    private static int installStatus = InstallState.UNKNOWN;
    private static final List<c_2> listeners = new ArrayList<>();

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
        final List<c_2> toTell;
        synchronized (listeners) {
            installStatus = status;
            toTell = new ArrayList<>(listeners);
        }
        final InstallState state = new InstallState(status);
        for (final c_2 listener : toTell) {
            d_2.a.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStateUpdate(state);
                }
            });
        }
    }

    /** getAppUpdateInfo(). */
    public o<a_2> b() {
        synchronized (listeners) {
            return o.forResult(new a_2(updateAvailability, installStatus));
        }
    }

    /** completeUpdate(): installs a downloaded update; fails when there is none. */
    public o<Void> a() {
        synchronized (listeners) {
            if (installStatus != InstallState.DOWNLOADED) {
                return o.forException(new IllegalStateException("no downloaded update to install"));
            }
            updateAvailability = a_2.UPDATE_NOT_AVAILABLE;
        }
        setInstallStatus(InstallState.INSTALLED);
        return o.forResult(null);
    }

    public void registerListener(c_2 listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** unregisterListener(listener). */
    public void e(c_2 listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts the store's update flow; the user accepts at once, so the download is pending until a
     * test reports it downloaded. False when the update is not available for that type.
     */
    public boolean startUpdateFlowForResult(a_2 info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        setInstallStatus(InstallState.PENDING);
        return true;
    }
}
