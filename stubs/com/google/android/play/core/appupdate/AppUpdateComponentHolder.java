// Stand-in for the holder of Play Core 1.x's in-app update component (internal, not served): the
// component of the process with its builder check.
package com.google.android.play.core.appupdate;

public class AppUpdateComponentHolder {

    /** The in-app update component, made once per process. */
    public static AppUpdateComponent component;

    /** Throws when a module the component needs is missing. */
    public static void checkBuilderRequirement(Object instance, Class<?> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
