// Stand-in for the Firebase app (FirebaseApp, not served): the default app of the process and the
// components it hands out. Its one component here is Remote Config (d.e.c.r.p).
package d.e.c;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    private static c_2 defaultApp;

    /** The app's components, looked up by class. */
    public final Components d_5 = new Components();

    /** getInstance(): the default app, made on first use (the real one is made at process start). */
    public static synchronized c_2 b() {
        if (defaultApp == null) {
            defaultApp = new c_2();
        }
        return defaultApp;
    }

    /** checkNotDeleted(): this app is never deleted, so it is always usable. */
    public void a() {
    }

    public static class Components {

        private final Map<Class<?>, Object> components = new HashMap<>();

        Components() {
            components.put(d.e.c.r.p.class, new d.e.c.r.p());
        }

        /** get(Class): the component registered for that class, or null. */
        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
