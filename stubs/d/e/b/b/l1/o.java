// Stand-in for ExoPlayer 2.11.8's bandwidth meter (not served): measures nothing, so it keeps no listeners.
package d.e.b.b.l1;

import android.content.Context;

import d.e.b.b.a1.a_2;

public class o {
    private static o instance;

    public static synchronized o j(Context context) {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }

    public void b(a_2 listener) {
    }
}
