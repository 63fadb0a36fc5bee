// Stand-in for the shared holder of short static helpers (not served): the in-app update component
// of the process (b) with its builder check (g), and IronSource's banner calls (I, l1).
package d.e.b.d.h.f;

import android.app.Activity;

import d.e.b.f.a.a.w;
import d.g.d.IronSource;
import d.g.d.t0;
import d.g.d.y;

public class r7 {

    /** The in-app update component, made once per process. */
    public static w b;

    /** checkBuilderRequirement: throws when a module the component needs is missing. */
    public static void g(Object instance, Class<?> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** IronSource.createBanner(activity, size). */
    public static t0 I(Activity activity, y size) {
        return IronSource.createBanner(activity, size);
    }

    /** IronSource.loadBanner(banner). */
    public static void l1(t0 banner) {
        IronSource.loadBanner(banner);
    }
}
