// Stand-in for Play Core 1.x's in-app update component (internal, not served), built from the module:
// managerProvider provides the one update manager of the process.
package com.google.android.play.core.appupdate;

public class AppUpdateComponent {

    public final ManagerProvider managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        managerProvider = new ManagerProvider();
    }

    public static class ManagerProvider {

        private AppUpdateManager manager;

        /** The manager, made on first use. */
        public synchronized AppUpdateManager get() {
            if (manager == null) {
                manager = new AppUpdateManager();
            }
            return manager;
        }
    }
}
