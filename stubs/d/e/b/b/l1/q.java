// Stand-in for ExoPlayer 2.11.8's data source factory (not served): keeps the user agent; reads nothing.
package d.e.b.b.l1;

import android.content.Context;

public class q {
    public final String userAgent;

    public q(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
