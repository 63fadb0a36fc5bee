// Stand-in for ExoPlayer 2.11.8's track selector and its parameters (not served): selects nothing.
package d.e.b.b.j1;

import android.content.Context;

public class c_2 {

    public c_2(Context context) {
    }

    public static class c_3 {

        public static c_3 a(Context context) {
            return new c_3();
        }
    }
}
