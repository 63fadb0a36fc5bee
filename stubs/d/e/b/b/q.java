// Stand-in for ExoPlayer 2.11.8's becoming-noisy receiver holder (not served): the app never turns it
// on, so c stays false and b is never registered.
package d.e.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;

public class q {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    public q(Context context) {
        this.a = context;
    }
}
