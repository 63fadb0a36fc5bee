// Stand-in for ExoPlayer 2.11.8's media source (not served): the stand-in sources load nothing and so
// report no events to their listener.
package d.e.b.b.h1;

import android.os.Handler;

import d.e.b.b.a1.a_2;

public abstract class x {
    public a_2 listener;

    public void h(Handler handler, a_2 listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener whatever is passed, where the source removes only the given listener.
     */
    public void i(a_2 listener) {
        this.listener = null;
    }

    // The windows this source plays.
    public abstract int windowCount();
}
