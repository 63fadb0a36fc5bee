// Stand-in for Play Core 1.x's InstallState and InstallStatus values (not served).
package com.google.android.play.core.install;

public class InstallState {

    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;

    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
