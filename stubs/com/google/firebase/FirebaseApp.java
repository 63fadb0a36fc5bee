// Stand-in for the Firebase app (FirebaseApp, not served): the default app of the process and the
// components it hands out. Its one component here is Remote Config (RemoteConfigComponent).
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    /** The app's components, looked up by class. */
    public final Components components = new Components();

    /** The default app, made on first use (the real one is made at process start). */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** This app is never deleted, so it is always usable. */
    public void checkNotDeleted() {
    }

    public static class Components {

        private final Map<Class<?>, Object> components = new HashMap<>();

        Components() {
            components.put(RemoteConfigComponent.class, new RemoteConfigComponent());
        }

        /** The component registered for that class, or null. */
        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
