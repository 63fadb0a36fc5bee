// Stand-in for Play Core 1.x's AppUpdateInfo, with the UpdateAvailability and AppUpdateType values it
// is read with (not served).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    /** AppUpdateType.FLEXIBLE. */
    public static final int FLEXIBLE = 0;

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** The stand-in store allows every update type of an available update. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == UPDATE_AVAILABLE;
    }
}
