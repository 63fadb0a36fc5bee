// Stand-in for the shared holder of short static helpers (not served): the in-app update component
// of the process (b) with its builder check (g).
package d.e.b.d.h.f;

import d.e.b.f.a.a.w;

public class r7 {

    /** The in-app update component, made once per process. */
    public static w b;

    /** checkBuilderRequirement: throws when a module the component needs is missing. */
    public static void g(Object instance, Class<?> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
