// Stand-in for Play Core 1.x's in-app update component (not served), built from the module: f
// provides the one update manager of the process.
package d.e.b.f.a.a;

public class w {

    public final ManagerProvider f;

    public w(h_2 module) {
        f = new ManagerProvider();
    }

    public static class ManagerProvider {

        private b_2 manager;

        /** get(): the manager, made on first use. */
        public synchronized b_2 a() {
            if (manager == null) {
                manager = new b_2();
            }
            return manager;
        }
    }
}
