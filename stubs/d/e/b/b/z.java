// Stand-in for ExoPlayer 2.11.8's renderers factory (not served): the stand-in player renders nothing.
package d.e.b.b;

import android.content.Context;

public class z {

    public z(Context context) {
    }
}
